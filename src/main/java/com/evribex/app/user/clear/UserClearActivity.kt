/*
 * Hosts the account-removal flow in a single fragment container, and implements UserClearCallback
 * so that both steps report back here. First a prompt fragment is shown. Going on replaces it with
 * an operation fragment and puts that transaction on the back stack. When the operation step
 * reports that removal succeeded, the activity posts a logout request, and on success it
 * broadcasts LoginEvent(false, this) over the event bus. Every transaction uses
 * commitAllowingStateLoss, so a replace that runs after state has been saved does not throw.
 */
package com.evribex.app.user.clear

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.view.SimpleToolbar
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.event.EventBusUtil
import com.evribex.app.event.LoginEvent
import com.evribex.app.network.KlnUrlConfig
import com.evribex.app.network.UrlConfig
import com.evribex.app.user.clear.ui.callback.UserClearCallback
import com.evribex.app.user.clear.ui.main.OperationFragment
import com.evribex.app.user.clear.ui.main.PromptFragment

class UserClearActivity() : EaseActivity(), View.OnClickListener, UserClearCallback {
    private var mShareAPI: UMShareAPI? = null


    private lateinit var toobar: SimpleToolbar

    private lateinit var flyView: FrameLayout


    /**
     * Looks up the toolbar and container, sets the title, and only then places the prompt fragment
     * as the first step of the flow.
     */
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)

        toobar = findViewById(R.id.toobar)!!
        flyView = findViewById(R.id.fl_fragment)!!

        toobar.set_title("账号注销")
        initPromptFragment()
    }

    /**
     * This replace is not added to the back stack, so the prompt is the bottom step of the flow
     * and there is nothing under it to pop back to.
     */
    private fun initPromptFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_fragment,
            PromptFragment.newInstance(this)
        ).commitAllowingStateLoss()
    }

    /**
     * This transaction is kept on the back stack, so pressing Back pops the operation step and
     * shows the prompt again.
     */
    private fun initOperationFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_fragment,
            OperationFragment.newInstance(this)
        ).addToBackStack(null)
            .commitAllowingStateLoss()

    }

    /*
    *
    * 账号注销的说明
    * success 成功之后走  继续 操作的
    *
    *
    * */
    override fun gotoOperation() {
        initOperationFragment()
    }

    /*
    *
    *
    *   协议
    * */
    override fun gotoXieyi() {
        // The agreement opens in an in-app web view, and its URL is IMAGE_HOST followed by a fixed
        // relative HTML path.
        ActionManage.builder().doIntentLocalWebView(
            this,
            KlnUrlConfig.IMAGE_HOST + "WEB/static-html/ysh_logoff_agreement.html",
            "账号注销协议"
        )
    }

    /*
    *
    *  注销成功
    *
    * */
    override fun userClearSucceed() {
        // At this point the removal request has already succeeded on the server, and this step
        // follows it with a logout request.
        submitLogOut()
    }

    /*
    *
    * 请求退出
    *
    * */
    private fun submitLogOut() {
        Kalle.post(UrlConfig.appLogout).perform(object : SimpleCallback<CommonBean>() {
            override fun onResponse(response: SimpleResponse<CommonBean, String>) {
                if (response.isSucceed) {
                    // Other parts of the app subscribe to LoginEvent to react to the logged-out
                    // state; this method does not finish the activity itself.
                    EventBusUtil.getEventBusUtil()
                        .post(LoginEvent(false, this@UserClearActivity))
                } else {
                    // On failure the failure text is shown as a toast, and the user stays on the
                    // current fragment.
                    EToast.showToast(response.failed())
                }
            }
        })
    }


    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         * @param share_media 平台名称
         */
        override fun onStart(share_media: SHARE_MEDIA) {}

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            if (platform == SHARE_MEDIA.WEIXIN) {
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            EToast.showToast("authorize_error")
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            EToast.showToast("取消")
        }
    }

    /**
     * This layout must contain the toobar and fl_fragment ids that doCreateEvent looks up.
     */
    override fun getLayoutId(): Int = R.layout.activity_user_clear

}
