/*
 * Shows the sign-up invitation dialog for one course. The course id arrives as an intent extra,
 * each resume sends it to the sign-up endpoint, and a successful reply fills the header image, QR
 * code and text fields. The share button captures the card layout as a bitmap and sends it to
 * WeChat through the UMeng share API. umShareListener reports only failures to the user.
 */
package com.evribex.app.invite

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.seltalio.plugin.afinal.alert.EToast
import com.evribex.app.App
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.invite.bean.SingUpBean
import com.evribex.app.invite.view.ToastUtil
import com.evribex.app.invite.view.ViewUtil
import com.evribex.app.network.UrlConfig
import com.evribex.app.utils.imageloader.ImageLoadHelper

class Invite_DialogActivity : EaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.view_enroll_invite_share_dialog
    }
    /**
     * Course id sent as courseId; it stays empty if reading the intent extra throws.
     */
    var id= ""
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        try {
            id= getIntent().getStringExtra(TAG).toString()
        }catch (e : Exception){

        }

        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.shareTv)!!.setOnClickListener {
            share()
        }
    }

    /**
     * Runs on every resume, so returning to the dialog repeats the sign-up request and refreshes
     * the card.
     */
    override fun doResumeEvent() {
        super.doResumeEvent()
        Kalle.get(UrlConfig.signUp)
            .param("courseId",id)
            .perform(object : SimpleCallback<SingUpBean>() {
                override fun onResponse(response: SimpleResponse<SingUpBean, String>?) {
                    // Only a succeeded response updates the views; a failed one leaves the card
                    // unchanged without any message.
                    if (response!!.isSucceed) {
                        ToastUtil.showDialogStyleToast("报名成功","开课10分钟前将收到提醒")
                        // Image URLs come from the response's data object and are handed to
                        // ImageLoadHelper together with their target views.
                        ImageLoadHelper.loadHeaderImage(this@Invite_DialogActivity, response.succeed().data.headPhoto,
                            findViewById(R.id.userHeaderIv))
                        ImageLoadHelper.loadImage(this@Invite_DialogActivity, response.succeed().data.QrCodeUrl,
                            findViewById(R.id.qrCodeIv))
                        // Requires a logged-in user, since userinfo is force-unwrapped; the
                        // nickname gets a fixed suffix.
                        findViewById<TextView>(R.id.nickname)!!.text = App.get().userinfo!!.nickName+"医生"
                        findViewById<TextView>(R.id.time)!!.text = "["+response.succeed().data.courseName+"]"
                        findViewById<TextView>(R.id.datestr)!!.text = "${response.succeed().data.showDateStr}"
                        findViewById<TextView>(R.id.lecturename)!!.text = "${response.succeed().data.userName}"
                        findViewById<TextView>(R.id.lectureduties)!!.text = "${response.succeed().data.duties}"
                        findViewById<TextView>(R.id.lecturercompany)!!.text = "${response.succeed().data.hospitalName}"
                    }
                }
            })
    }

    fun share(){
        try {
            ViewUtil.getViewBitmap(findViewById<ConstraintLayout>(R.id.shareCl))
        }catch (e :Exception){

        }
        // Shares a snapshot of the invitation card
        val image = UMImage(this, ViewUtil.getViewBitmap(findViewById<ConstraintLayout>(R.id.shareCl)))

        // Targets WeChat only; the outcome arrives through umShareListener.
        ShareAction(this)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(umShareListener)
            .withMedia(image)
            .share()
    }

    /**
     * Only onError acts, showing a toast; start, success and cancel are ignored.
     */
    private val umShareListener = object : UMShareListener {
        //分享开始的回调
        override fun onStart(platform: SHARE_MEDIA) {

        }

        //分享成功的回调
        override fun onResult(platform: SHARE_MEDIA) {

        }

        //分享失败的回调
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            EToast.showToast("分享失败")
        }

        //分享取消的回调
        override fun onCancel(platform: SHARE_MEDIA) {

        }
    }
}
