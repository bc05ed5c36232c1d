/*
 * Opens the JBDialog from the More dialog: closes More, builds the JBDialog once and reuses it,
 * and rewires its input callback each time.
 */
package com.seltalio.plugin.live

import android.view.Gravity
import com.seltalio.plugin.live.dialog.JBDialog
import com.seltalio.plugin.live.dialog.MoreDialog

internal class MoreJbCallback(val activity: MainActivity) : MoreDialog.MoreDialogCallback {
        override fun onJbClick() {
            activity.moreDialog!!.dismiss()
            if(activity.jbDialog == null){
                activity.jbDialog = JBDialog(activity, 1.0f, Gravity.BOTTOM)
            }
            // A fresh JbInputCallback is set on every click, so submissions always route back
            // through this activity.
            activity.jbDialog?.setmCallback(JbInputCallback(this))
            activity.jbDialog!!.show()
        }


    }
