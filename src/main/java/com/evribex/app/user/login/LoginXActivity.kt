/*
 * Hosts the login flow as a stack of fragments in R.id.container, which call back into this
 * activity through LoginXActivityCallback. The navigation callbacks each replace the container
 * with one page, and the login callbacks send requests with Kalle. On success, a login request
 * posts a LoginEvent on the event bus and then calls policyAssent. When policyAssent's own request
 * succeeds, it opens MainActivity and finishes this activity, so the two requests always run in
 * that order.
 */
package com.evribex.app.user.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.httplibr.util.JsonBodyUtil
import com.seltalio.plugin.login.data.LoginBean
import com.seltalio.plugin.login.data.LoginBeanData
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.EaseActivity
import com.evribex.app.MainActivity
import com.evribex.app.R
import com.evribex.app.bean.CommonBean
import com.evribex.app.config.AppConfig
import com.evribex.app.event.EventBusUtil
import com.evribex.app.event.LoginEvent
import com.evribex.app.network.UrlConfig
import com.evribex.app.user.login.ui.main.ForgetPasswordCodeEditFragment
import com.evribex.app.user.login.ui.main.ForgetPasswordEditFragment
import com.evribex.app.user.login.ui.main.ForgetPasswordFragment
import com.evribex.app.user.login.ui.main.LoginPhoneCodeEditFragment
import com.evribex.app.user.login.ui.main.LoginPhoneCodeFragment
import com.evribex.app.user.login.ui.main.LoginPhonePswFragment
import com.evribex.app.user.login.ui.main.LoginXFragment
import com.evribex.app.user.login.ui.main.callback.LoginXActivityCallback
import com.evribex.app.wxapi.WXLoginActivity

class LoginXActivity : EaseActivity(), LoginXActivityCallback {
    private var context: Context? = null
    override fun getLayoutId(): Int? {
        return R.layout.login_x_activity
    }
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context=this
        // Adds the first page only on a fresh start, because after recreation the fragment manager
        // restores the existing pages and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            loginNew()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The root page is replaced without addToBackStack, so pressing back from it leaves the
     * activity. Every other page below is pushed onto the back stack and popped by back or
     * gotoBackBtn.
     */
    private fun loginNew() {
        supportFragmentManager.beginTransaction().replace(R.id.container, LoginXFragment.newInstance(this)).commitAllowingStateLoss()
    }
    private fun phonePsw() {
        supportFragmentManager.beginTransaction().replace(R.id.container, LoginPhonePswFragment.newInstance(this)).addToBackStack(null).commitAllowingStateLoss()
    }
    private fun phoneCode() {
        supportFragmentManager.beginTransaction().replace(R.id.container, LoginPhoneCodeFragment.newInstance(this)).addToBackStack(null).commitAllowingStateLoss()
    }
    private fun getCodePage(phone:String)
    {
        supportFragmentManager.beginTransaction().replace(R.id.container, LoginPhoneCodeEditFragment.newInstance(this,phone)).addToBackStack(null).commitAllowingStateLoss()
    }
    private fun forgetPage()
    {
        supportFragmentManager.beginTransaction().replace(R.id.container, ForgetPasswordFragment.newInstance(this)).addToBackStack(null).commitAllowingStateLoss()
    }
    private fun ForgetPasswordEdit(phone:String,code:String)
    {
        supportFragmentManager.beginTransaction().replace(R.id.container, ForgetPasswordEditFragment.newInstance(this,phone,code)).addToBackStack(null).commitAllowingStateLoss()
    }
    private fun ForgetPasswordCodeEdit(phone:String)
    {
        supportFragmentManager.beginTransaction().replace(R.id.container, ForgetPasswordCodeEditFragment.newInstance(this,phone)).addToBackStack(null).commitAllowingStateLoss()
    }
    /**
     * One-tap login sends only the token, with an empty phone and code, and loginSource false,
     * which registAppUser turns into "2".
     */
    override fun ThisPhoneLogin(token:String) {
        registAppUser("","",token,false)

    }

    override fun PhonePasswordLogin(phone: String, password: String) {
        userPasswordLogin(phone, password)
    }

    /**
     * SMS-code login uses the same endpoint with an empty token, and loginSource true, which
     * becomes "1".
     */
    override fun PhoneCodeLogin(phone: String, code: String) {
        registAppUser(phone,code,"",true)
    }

    override fun WXLoginn() {
        wxLogin()
    }

    /**
     * Shows a success toast and pushes the phone-password login page on top of the current stack.
     */
    override fun ChangePassword(phone: String, password: String) {
        EToast.showToast("更改密码成功")
        phonePsw()
    }

    override fun gotoPhonePswLogin() {
        phonePsw()
    }

    override fun gotoBackBtn() {
        onBackPressed()
    }

    override fun gotoPhoneCoedLogin() {
        phoneCode()
    }

    override fun gotoCodePage(phone: String) {
        getCodePage(phone)
    }

    override fun gotoPassWordForget() {
        forgetPage()
    }

    override fun gotoForgetPassWordEdit(phone: String,code:String) {
        ForgetPasswordEdit(phone,code)
    }

    override fun gotoForgetCodePage(phone:String) {
        ForgetPasswordCodeEdit(phone)
    }

    override fun gotoGgree() {
        ActionManage.builder().doIntentLocalWebView(this, AppConfig.userArereement, "用户协议")
    }

    override fun gotoPriAgree() {
        ActionManage.builder().doIntentLocalWebView(this, AppConfig.privacyAgereement, "隐私政策")
    }

    /**
     * Posts phone and password as a JSON body. A usable response's data string is wrapped in a
     * LoginBeanData with -1 in the two other positions.
     */
    private fun userPasswordLogin(phone: String, password: String) {
        val map = mutableMapOf<String, String>("phone" to  phone,"password" to  password)
        Kalle.post(UrlConfig.userPasswordLogin)
            .body(JsonBodyUtil.BuilderString(map))
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>) {
                    if (response.isSucceed()) {
                        // A successful response whose data is null or empty counts as a failure:
                        // it shows a toast and returns before any login event is posted.
                        if (response.succeed() != null && (response.succeed().data == null || response.succeed().data.isEmpty())) {
                            EToast.showToast("登录失败，服务器返回为null")
                            return
                        }
                        val loginEvent = LoginEvent(true)
                        loginEvent.loginBeanData = LoginBeanData(-1, response.succeed().data, -1)
                        EventBusUtil.getEventBusUtil().post(loginEvent)
                        // The login event is posted before the policy-assent request, so listeners
                        // learn of the login even if that request fails and this screen stays
                        // open.
                        policyAssent()
                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })
    }

    private fun policyAssent() {
        policyAssent(null)
    }

    /**
     * Posts the assent with no body. Only on success does it open MainActivity, passing isComplete
     * as an extra (null when reached from password login), and then finish this activity. A failed
     * response does nothing, so the user stays on the current page.
     */
    private fun policyAssent(isComplete: String?) {
        Kalle.post(UrlConfig.policyAssent)
            .perform(object : SimpleCallback<CommonBean>() {
                override fun onResponse(response: SimpleResponse<CommonBean, String>) {
                    if (response.isSucceed()) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("isComplete", isComplete)
                        context!!.startActivity(intent)
                        finish()
                    }
                }
            })
    }

    /**
     * Shared by code login and one-tap login. The Boolean loginSource is sent as "1" for true or
     * "2" for false, and the request is tagged with this activity.
     */
    fun registAppUser(phone:String,verifyCode:String,rongLianToken:String,loginSource:Boolean) {
        val map = mutableMapOf<String, String>(
            "phone" to phone,
            "verifyCode" to verifyCode,
            "loginSource" to if (loginSource) "1" else "2",
            "rongLianToken" to rongLianToken
        )
        Kalle.post(UrlConfig.registAppUser724)
            .body(JsonBodyUtil.BuilderString(map))
            .tag(this)
            .perform(object : SimpleCallback<LoginBean>() {
                override fun onResponse(response: SimpleResponse<LoginBean, String>) {
                    if (response.isSucceed()) {
                        val loginBean = response.succeed()
                        val loginEvent = LoginEvent(true)
                        loginEvent.loginBeanData = loginBean.data
                        EventBusUtil.getEventBusUtil().post(loginEvent)
                        // isComplete is converted with toString before being passed on, so
                        // MainActivity receives it as a string extra rather than its original
                        // type.
                        policyAssent(loginBean.data.isComplete.toString())
                    } else {
                        EToast.showToast(response.failed())
                    }
                }
            })
    }
    /**
     * Login is handed off to WXLoginActivity, and this activity is not finished, so it remains
     * underneath.
     */
    private fun wxLogin() {
        val intent = Intent(context, WXLoginActivity::class.java)
        context!!.startActivity(intent)
    }
}
