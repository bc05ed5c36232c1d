/*
 * Declares every action a login screen host must handle: switching pages, opening agreement pages,
 * the forget-password steps and each way of logging in.
 */
package com.evribex.app.user.login.ui.main.callback

interface LoginXActivityCallback {

    fun gotoPhoneCoedLogin()//---进入验证码登录
    fun gotoPhonePswLogin()//---进入密码登录
    fun gotoForgetCodePage(phone: String)//---忘记密码点击输入手机号发送验证码进入验证码界面
    fun gotoForgetPassWordEdit(phone:String,code:String)//---忘记密码进入密码编辑界面
    fun gotoPriAgree()//---跳转隐私协议
    fun gotoGgree()//---跳转用户协议
    fun gotoPassWordForget()//---跳转忘记密码页面
    fun gotoCodePage(phone: String)//---点击手机号登录发送验证码动作进入输入验证码界面
    fun gotoBackBtn()//---统一点击返回按钮进度控制
    fun PhoneCodeLogin(phone:String,code:String)//---输入手机号,验证码,同意协议点击登录按钮
    fun PhonePasswordLogin(phone:String,password:String)//---输入手机号,密码,同意协议点击登录按钮

    fun ThisPhoneLogin(phone: String)//---本机登录
    /**
     * The phone number travels through each forget-password callback, first alone, then with the
     * code, then with the new password.
     */
    fun ChangePassword(phone: String, password: String)//---忘记密码--重置密码
    fun WXLoginn()//---微信登录
}
