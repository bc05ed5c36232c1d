/*
 * Shows the account-deletion prompt, where a checkbox gates the clear button and taps are
 * forwarded to the UserClearCallback passed to newInstance. Because callback is lateinit, it must
 * be set before any click arrives, which newInstance does.
 */
package com.evribex.app.user.clear.ui.main

import android.view.View
import android.widget.TextView
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.evribex.app.R
import com.evribex.app.user.clear.ui.callback.UserClearCallback
import com.evribex.app.view.FlexibleCheckBox

class PromptFragment : BaseFragment() {

    private var tvAgree: TextView? = null
    private var cbAgree: FlexibleCheckBox? = null
    private var clearBtn: TextView? = null
    lateinit var callback: UserClearCallback

    companion object {
        fun newInstance(callback: UserClearCallback) =
            PromptFragment().apply {
                this.callback=callback
            }
    }

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        cbAgree = view!!.findViewById(R.id.cb_agree)
        tvAgree = view.findViewById(R.id.tv_agree)
        tvAgree!! .setOnClickListener(this)
        clearBtn = view.findViewById(R.id.clearBtn)
        clearBtn!! .setOnClickListener(this)

        // Mirrors the checkbox into the button's selected state so the button looks active only
        // while agreed; the click handler still checks isChecked on its own.
        cbAgree!!.setOnCheckedChangeListener { buttonView, isChecked ->  clearBtn!!.isSelected=isChecked  }

    }

    override fun onNoDoubleClick(v: View?) {
        when(v!!.id)
        {
            R.id.clearBtn->{
                // Proceeds only when the box is ticked; otherwise a toast asks the user to agree
                // to the deletion agreement first.
                if(cbAgree!!.isChecked)callback.gotoOperation()
                else  EToast.showToast("请先同意《账号注销协议》")
            }
            R.id.tv_agree->{
                callback.gotoXieyi()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_clear_prompt
    }


}
