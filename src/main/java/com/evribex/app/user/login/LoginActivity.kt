/*
 * A phone-number login screen. The user enters an 11-digit number and solves an image captcha in a
 * dialog to request an SMS or voice verification code, then submits the number and a 4-digit code.
 * ShowNoteView stores the captcha text in imagecode and calls getFivText, which posts it with
 * isVoice; a successful reply calls onSend(true), starting a 60-second countdown that locks the
 * code buttons until onFinish. login posts the phone, the code and any openId, unionId and
 * refreshToken taken from the intent, broadcasts a LoginEvent, then calls policyAssent, whose
 * success opens MainActivity and finishes this screen.
 */
package com.evribex.app.user.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.kits.PerfectClickListener
import com.seltalio.plugin.afinal.kits.StringKit
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.httplibr.util.JsonBodyUtil
import com.seltalio.plugin.login.data.LoginBean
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
import com.evribex.app.wxapi.WXLoginActivity
import kotlinx.android.synthetic.main.activity_login_main.*

class LoginActivity:EaseActivity(){

    // Set to this activity in doCreateEvent; policyAssent and WXlogin dereference it with !!, so
    // they depend on that assignment.
    var context:Context? = null
    // Bound to cb_agree in doCreateEvent; login stops with a warning while it is unchecked.
    private var check:AppCompatCheckBox? = null
    private var tv_agree:AppCompatTextView? = null
    private var tv_pri_agree:AppCompatTextView? = null
    public override fun getLayoutId(): Int {
        return R.layout.activity_login_main
    }
    var exitTime:Long = 0

    var isSending = false
    // Only getFivText passes true, after a successful code request, and only the timer's onFinish
    // passes false. True blocks clicks on the SMS button and starts the countdown; false restores
    // clicks on both buttons.
    fun onSend(isSent:Boolean){
       isSending = isSent
        if (isSent){
            tv_getText.isClickable = false
            timer.start()
        }else{
            tv_getSoundTest.isClickable = true
            tv_getSoundTest.setTextColor(resources.getColor(R.color.c999999))
            tv_getText.isClickable = true
        }
    }

    // These default to empty strings and are sent with every login request, so a plain phone login
    // sends them as "".
    var openId = ""
    var unionId = ""
    var refreshToken = ""

    // A missing extra becomes "" through the elvis operator. A non-empty openId switches the
    // button to the bind-phone wording. Any exception is swallowed, leaving the defaults and the
    // layout's label.
    fun getIntentData(){
        try {
            openId = intent.getStringExtra("openId") ?: ""
            unionId = intent.getStringExtra("unionId") ?: ""
            refreshToken = intent.getStringExtra("refreshToken") ?: ""
            if (openId != null && !openId.equals("")){
                tv_login.text = "绑定手机号码并验证"
            }else{
                tv_login.text = "登录"
            }
        }catch (e:Exception){

        }

    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        getIntentData()
        tv_login.setOnClickListener(object : PerfectClickListener(){
            override fun onNoDoubleClick(v: View?) {
               login()
            }
        })
        ll_wxLogin.setOnClickListener(object : PerfectClickListener(){
            override fun onNoDoubleClick(v: View?) {
                WXlogin()
            }
        })
        // The voice button starts disabled and is enabled only in the timer's onFinish, so a voice
        // code can be requested only after one code request has run its full countdown.
        tv_getSoundTest.isEnabled = false

        tv_getText.setOnClickListener(object : PerfectClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // isVoice is set before the dialog opens because ShowNoteView reads it for its
                // wording and getFivText sends it. Here only the length is checked; getFivText
                // validates the number format later.
                isVoice = "0"
                if (et_inputNumber.text.length==11){
                    ShowNoteView(et_inputNumber.text.toString().trim())//获取短信验证码
                }else{
                    EToast.showToast("请输入正确的手机号")
                }
            }
        })
        tv_getSoundTest.setOnClickListener(object : PerfectClickListener(){
            override fun onNoDoubleClick(v: View?) {
                isVoice = "1"
                if (et_inputNumber.text.length==11){
                    ShowNoteView(et_inputNumber.text.toString().trim())//获取语音验证码
                }else{
                    EToast.showToast("请输入正确的手机号")
                }
            }
        })
        et_inputNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The SMS button is enabled at exactly 11 characters. For example, deleting one
                // digit from 11 greys it out again.
                if (s!!.length==11){
                    tv_getText.setTextColor(resources.getColor(R.color.c027cfa))
                    tv_getText.isEnabled = true
                }else {
                    tv_getText.isEnabled = false
                    tv_getText.setTextColor(resources.getColor(R.color.c999999))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        et_textNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Login is enabled only when the code is exactly 4 characters long.
                if (s!!.length==4){
                    tv_login.setBackgroundResource(R.drawable.icon_login_ture)
                    tv_login.isEnabled = true
                }else{
                    tv_login.setBackgroundResource(R.drawable.icon_login_false)
                    tv_login.isEnabled = false
                }

            }
        })
        check = cb_agree as AppCompatCheckBox
        // Each agreement label opens a local web view through ActionManage with the matching
        // AppConfig page and title.
        tv_agree = findViewById(R.id.tv_agree) as AppCompatTextView?
        tv_pri_agree = findViewById(R.id.tv_pri_agree) as AppCompatTextView?
        tv_agree!!.setOnClickListener {
            gotoGgree()
        }
        tv_pri_agree!!.setOnClickListener { gotoPriAgree() }
    }

    fun gotoGgree(){
        ActionManage.builder().doIntentLocalWebView(this,AppConfig.privacyAgereement,"隐私政策")
    }

    fun gotoPriAgree(){
        ActionManage.builder().doIntentLocalWebView(this,AppConfig.userArereement,"用户协议")
    }


    // Sent verbatim as the isVoice field of the code request.
    var isVoice = "0"//默认是短信/ 0/短信   1/语音
    // The captcha text typed in the dialog; it is assigned just before getFivText reads it.
    var imagecode = ""

    // The dialog message and positive-button label, rebuilt on every ShowNoteView call from
    // isVoice.
    var mes_t  = ""
    var mes_y = ""

    // The number is checked twice, first for emptiness and then with StringKit.isPhoneNo. Only
    // then are phone, imgVerifyCode and isVoice posted as JSON to VERIFY. On success the countdown
    // starts and the server message is shown; on failure the failure text is shown.
    fun getFivText(){
        var phone = et_inputNumber.text.toString().trim()
        if (StringKit.isEmpty(phone)){
            EToast.showToast("手机号码为空")
            return
        }
        if (!StringKit.isPhoneNo(phone)){
            EToast.showToast("手机号码输入有误")
            return
        }

        var map = mutableMapOf<String,String>(Pair("phone",phone),Pair("imgVerifyCode",imagecode),Pair("isVoice",isVoice))
        Kalle.post(UrlConfig.VERIFY).body(JsonBodyUtil.BuilderString(map)).tag(this).perform(object :SimpleCallback<CommonBean>(){
            override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                var bean = response!!.succeed()
                if (response.isSucceed){
                    onSend(true)
                   // If reading the message throws, a generic toast appears, but the countdown has
                   // already started.
                   try {
                       if ("1".equals(isVoice)){
                           EToast.showToast(bean.message+"请注意接听电话")
                       }else{
                           EToast.showToast(bean.message.toString())
                       }
                   }catch (e:Exception){
                       EToast.showToast("获取验证码异常")
                   }

                }else{
                    EToast.showToast(response.failed())
                }
            }
        })

    }

    // The phone and code are sent without further checks here; the login button is enabled only
    // for a 4-character code.
    fun login(){
        ELog.d("click")
        if (!check!!.isChecked){
            EToast.showToast(resources.getString(R.string.agreement_warn))
            return
        }
        var phone = et_inputNumber.text.toString().trim()
        var textNum = et_textNumber.text.toString().trim()

        var map = mutableMapOf<String,String>(Pair("phone",phone),Pair("verifyCode",textNum),Pair("openId",openId),Pair("unionId",unionId),Pair("refreshToken",refreshToken))
        Kalle.post(UrlConfig.LOGIN).body(JsonBodyUtil.BuilderString(map)).tag(this).perform(object :SimpleCallback<LoginBean>(){
            override fun onResponse(response: SimpleResponse<LoginBean, String>?) {
                if (response!!.isSucceed){
                    var bean = response.succeed()
                    // The LoginEvent with bean.data is posted before policyAssent, so subscribers
                    // learn of the login even if the policy request then fails.
                    var event = LoginEvent(true)
                    event.setLoginBeanData(bean.data)
                    EventBusUtil.getEventBusUtil().post(event)
                    policyAssent(bean.data.isComplete.toString())
                }else{
                    EToast.showToast(response.failed())
                }
            }
        })

    }

    // The request is posted with no body. Only a successful reply opens MainActivity, passing
    // isComplete as a string, and closes this screen; a failed reply does nothing, leaving the
    // user here.
    private fun policyAssent(isComplete:String){
        Kalle.post(UrlConfig.policyAssent).perform(object :SimpleCallback<CommonBean>(){
            override fun onResponse(response: SimpleResponse<CommonBean, String>?) {
                if (response!!.isSucceed){
                    var intent = Intent(context,MainActivity::class.java)
                    intent.putExtra("isComplete",isComplete) // isComplete true 信息完善 false 未完善
                    context!!.startActivity(intent)
                    finish()
                }
            }

        })
    }

   // Opens WXLoginActivity without finishing this activity.
   private  fun WXlogin(){
        var intent = Intent(context, WXLoginActivity::class.java)
        context!!.startActivity(intent)
    }


    // Counts 60 s in 1 s ticks. The label uses integer division, so 45,300 ms left shows "45s".
    // Every tick disables both code buttons again.
    val timer = object : CountDownTimer(60*1000, 1000) {
        override fun onTick(millisUntilFinished:Long) {

            run {
             tv_getText.text=(millisUntilFinished/1000).toString()+"s"
             tv_getText.isEnabled=false
                tv_getSoundTest.isEnabled = false
                tv_getSoundTest.setTextColor(resources.getColor(R.color.c999999))

            }

        }

        // onSend(false) first greys the voice text, then the lines below make it blue and enabled;
        // the SMS button shows the resend label.
        override fun onFinish() {

            run {
                onSend(false)
                tv_getText.isEnabled=true;
                tv_getText.text="重新获取"

                tv_getSoundTest.isEnabled = true
                tv_getSoundTest.setTextColor(resources.getColor(R.color.c027cfa))
            }
        }
    }

   // The captcha image is loaded from codeImage with the phone as a query parameter. Using the
   // current time as the Glide signature gives each load a new cache key, so a fresh image is
   // fetched. Tapping the image reloads it and clears the input.
   private fun ShowNoteView(phone:String) {
        var imageUrl  = UrlConfig.codeImage+"?phone=${phone}"
        val builder = AlertDialog.Builder(this)
        val vi = layoutInflater.inflate(R.layout.view_sms_dolg, null)as LinearLayout
        val img_sms =vi.findViewById<ImageView>(R.id.view_sms_dolg_image)!!
        val edt_code = vi.findViewById<EditText>(R.id.view_sms_dolg_et)!!
        ELog.d("图片验证信息："+imageUrl)
        Glide.with(this).load(imageUrl).apply(RequestOptions.signatureOf(ObjectKey(System.currentTimeMillis()))).into(img_sms)
        builder .setView(vi)
        if ("0".equals(isVoice)){
            mes_t = "请输入图形验证码获取短信"
            mes_y = "获取短信验证码"
        }else{
            mes_t = "请输入图形验证码获取语音"
            mes_y = "获取语音验证码"
        }
        builder.setMessage(mes_t)
        img_sms.setOnClickListener {
            Glide.with(this).load(imageUrl).apply(RequestOptions.signatureOf(ObjectKey(System.currentTimeMillis())))
                    .into(img_sms)
            edt_code.setText("")
        }
        // A non-empty trimmed entry is stored in imagecode and triggers getFivText; an empty entry
        // only shows a toast.
        builder.setPositiveButton(mes_y, DialogInterface.OnClickListener { di, i ->
            if (edt_code!=null && edt_code.text.toString().trim()!=null&&""!=edt_code.text.toString().trim()){
                imagecode = edt_code.text.toString().trim()
                getFivText()//重新请求接口获取验证码
            }else{
                EToast.showToast("图形验证码为空")
            }
        })
        builder.setNegativeButton("取消", null)
        // The dialog is not cancelable, so it closes only through its buttons.
        builder.setCancelable(false)
        builder.show()
    }
    override fun doDestroyEvent() {
        super.doDestroyEvent()
        // Cancelling stops further tick and finish callbacks from touching this activity's views
        // after it is destroyed.
        if (timer!=null){timer.cancel()}
    }

}
