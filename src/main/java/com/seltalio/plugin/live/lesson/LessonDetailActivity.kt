/*
 * Runs the detail screen of a recorded course: each start fetches the course, plays its first
 * chapter and fills the favourite button, the question tab and the course-intro tab. Keyboard,
 * player and list callbacks arrive through the implemented listener methods and post favourites,
 * reports, subscriptions, text and voice comments and sign-ins with Kalle, mostly reading the
 * loaded course from dataliResponse. currentCommentBean and the keyboard hint together pick the
 * comment being answered, and every comment reply resets both. watchMin grows once per answered
 * viewing report, is saved per course on stop and is sent by addJifen, with reportedMin holding
 * the part already credited.
 */
package com.seltalio.plugin.live.lesson

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.kits.StringKit
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.Config
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.Chapter
import com.seltalio.plugin.live.bean.CommentsBean
import com.seltalio.plugin.live.bean.CourseDetailBean
import com.seltalio.plugin.live.bean.CourseDetailData
import com.seltalio.plugin.live.bean.CommonBean
import com.seltalio.plugin.live.bean.RelationChannel
import com.seltalio.plugin.live.bean.ShareBean
import com.seltalio.plugin.live.bean.SignInBean
import com.seltalio.plugin.live.bean.SummitBean
import com.seltalio.plugin.live.bean.WatchVidoAddIntegralBean
import com.seltalio.plugin.live.dialog.JBDialog
import com.seltalio.plugin.live.dialog.MoreDialog
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard
import com.seltalio.plugin.live.lesson.adapter.LessonViewModel
import com.seltalio.plugin.live.lmnview.LmnPlay
import com.seltalio.plugin.live.lmnview.LmnPlayer
import com.seltalio.plugin.live.recorder.RecorderManager
import com.seltalio.plugin.live.view.DialogUtil
import com.seltalio.plugin.live.view.ToastUtil
import com.google.gson.Gson
import com.yanzhenjie.kalle.FormBody
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.download.LessDownloadActivity
import com.evribex.app.workstation.FinalKit

import java.io.File

import kotlinx.android.synthetic.main.activity_lesson.*

import org.json.JSONObject

/**
 * 热点问题，签到
 * */
class LessonDetailActivity : BaseLessonActivity(), SimpleUserdefEmoticonsKeyBoard.SimpleUserdeEmoticonsListener, LmnPlay.OnCompletionListener, LmnPlay.OnLivePlayListen {

    /**
     * Built on the first onMore call and reused after that; onMore closes it if it is already
     * showing.
     */
    private var moreDialog: MoreDialog? = null
    /**
     * Built the first time the report entry of the more dialog is clicked, then reused.
     */
    private var jbDialog: JBDialog? = null
    /**
     * Set in doCreateEvent. A successful sign-in sets its isSigin value to true.
     */
    var viewModel: LessonViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_lesson
    }
    /**
     * Portrait shows the tabs and page content again below the player.
     */
    override  fun setProtrait() {
        view_screen(false)
    }
    /**
     * Landscape hides everything except the player.
     */
    override  fun setsetLandscape() {
        view_screen(true)
    }

    /**
     * ver true hides the tab bar, the fragment container and the emoticon bar, and makes the
     * player fill its parent. ver false shows them again and gives the player a fixed height of
     * dimen211dp. Both cases keep the player aligned to the right of the parent.
     */
    fun view_screen(ver: Boolean) {
        ll_tab.visibility = if (ver) View.GONE else View.VISIBLE
        fragment.visibility = if (ver) View.GONE else View.VISIBLE
        rl_emotion.visibility = if (ver) View.GONE else View.VISIBLE
        if (ver) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            playview.layoutParams = params
        } else {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                resources.getDimensionPixelOffset(R.dimen.dimen211dp)
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            playview.layoutParams = params
        }
    }


    /**
     * Does nothing until course details are loaded. Each report reply adds one to watchMin. The
     * reply is not checked for success, so watchMin counts answered reports. Analytics errors are
     * swallowed.
     */
    override fun onTarkTiem() {
        if (dataliResponse == null || dataliResponse.data == null) return
        val data = dataliResponse.data
        Kalle.get(UrlConfig.report)
            .param("courseId", data.id)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    watchMin++
                    try {
                        ActionManage.builder().SensorsCourse(Gson().toJson(dataliResponse), "录播-看课时长")
                    }catch (e:Exception){

                    }
                }
            })
    }

    /**
     * Shows the authorisation hint dialog.
     */
    override fun onAuthClick() {
        DialogUtil.showAuthHintDialog(this);
    }

    /**
     * Sends operation 2 when the button is selected (already collected) and 1 otherwise, always
     * with type 4. Example: selected with tag 10 sends 2, and the reply lowers the count to 9.
     */
    override fun onShoucang(view: View?) {
        var map = mutableMapOf(
            "id" to dataliResponse.data?.id,
            "type" to 4,
            "operation" to if (view!!.isSelected) 2 else 1
        )
        // Any reply runs this callback. It adjusts the count and flips the selection even if the
        // server refused.
        Kalle.post(UrlConfig.collect)
            .body(JsonBody(Gson().toJson(map)))
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    try {
                        // The tag holds the raw count set by getDateil, and the text is the capped
                        // display. Example: tag 99 on a new collect becomes 100 and shows "99+".
                        // If details never loaded, the cast fails and the catch only logs.
                        keyboard.btn_shoucang_tv.tag = if (!view!!.isSelected) keyboard.btn_shoucang_tv.tag as Int + 1 else keyboard.btn_shoucang_tv.tag as Int - 1
                        keyboard.btn_shoucang_tv.text =
                            if ((keyboard.btn_shoucang_tv.tag as Int) > 99) "99+" else (keyboard.btn_shoucang_tv.tag as Int)
                                    .toString()

                        if (!view!!.isSelected) {
                            EToast.showToast("收藏成功!")
                        } else {
                            EToast.showToast("取消收藏!")
                        }
                    } catch (e: Exception) {
                        ELog.d("出现错误")
                    }
                    // The flip comes last, so the code above still sees the state from before the
                    // click.
                    view!!.isSelected = !view.isSelected
                }

            })
        // Analytics are sent as soon as the request starts, not after the reply.
        try {
            ActionManage.builder().SensorsCourseInteract(Gson().toJson(dataliResponse), "收藏", "录播")
        }catch (e:Exception){

        }
    }

    /**
     * Works as a toggle. A tap while the dialog is showing only closes it.
     */
    override fun onMore() {
        if (moreDialog != null) {
            if (moreDialog!!.isShowing) {
                moreDialog!!.dismiss()
                return
            }
        }
        if (moreDialog == null) {
            moreDialog = MoreDialog(this, 1f, Gravity.BOTTOM)
        }
        // The listener is set again on every open, so it always captures the current activity.
        moreDialog!!.setOnMoreListener(object : MoreDialog.MoreDialogCallback {
            override fun onJbClick() {
                moreDialog!!.dismiss()
                if (jbDialog == null) {
                    jbDialog = JBDialog(this@LessonDetailActivity, 1f, Gravity.BOTTOM)
                }
                // The callback is replaced each time, so only the latest one submits the report
                // text.
                jbDialog!!.setmCallback(object : JBDialog.JBDialogCallback {
                    override fun onInput(content: String?) {
                        // A null input is sent as an empty string, and the dialog closes without
                        // waiting for the server.
                        submitJb(content ?: "")
                        jbDialog!!.dismiss()
                    }

                })
                jbDialog!!.show()
            }

        })
        moreDialog!!.show()
    }

    /**
     * Posts the report text with the course id as a JSON object. The activity is attached as the
     * request tag, and the reply is ignored.
     */
    fun submitJb(str: String) {
        val map = HashMap<String,String>()
        map["content"]=str
        map["id"]=courseId
        Kalle.post(UrlConfig.reportCourse)
            .body(JsonBody(JSONObject(map).toString()))
            .tag(this)
            .perform(object:SimpleCallback<CommonBean>(){
                override fun onResponse(response: SimpleResponse<CommonBean, String>?) {

                }
            })
    }

    /**
     * Creates the recorder once and shares it with OnReplyVoiceRecordClick. After recording, the
     * target of the voice comment comes from currentCommentBean inside submitVoiceReply. A null
     * file path or duration throws at the !! operators.
     */
    override fun onVoiceInput() {
        if (manager == null) {
            manager = RecorderManager(this)
        }
        manager!!.showRecorder(
            " ",
            object : RecorderManager.OnRecorderFinishListener {
                override fun onFinish(filePath: File?, voiceTime: Int, voiceTimeStr: String?) {

                    submitVoiceReply(filePath!!, voiceTimeStr!!)
                }

            })
    }

    /**
     * Sends a text comment of type 6 whose questionId is the course id. It is a reply only while
     * currentCommentBean exists and the hint still contains "@", which OnReplyCallBack adds.
     */
    override fun onSubmitClicked(str: String?) {
        var bean = SummitBean()
        bean.type = 6
        bean.content = str
        bean.questionId = dataliResponse.data?.id
        bean.commentTheme = dataliResponse.data?.courseName

        if (currentCommentBean != null
            && keyboard.etChat.hint != null
            && keyboard.etChat.hint.contains("@")
        ) {//有私聊
            bean.answerId = currentCommentBean!!.answerId
        }

        submitComment(bean)
        try {
            ActionManage.builder().SensorsCourseInteract(Gson().toJson(dataliResponse), "评论", "录播")
        }catch (e:Exception){

        }
    }

    /**
     * Shares the course through ActionManage. Lecturer fields stay empty when the list is empty or
     * missing, because the inner catch covers them. Any other missing course data reaches the
     * outer catch, which shows a toast and returns before analytics.
     */
    override fun onShareClicked() {
        try {
            var headurl="";
            var hospitalName="";var userName="";var dutyName="";
            try {
               headurl = dataliResponse.data.lecturerList[0].headPhoto
               hospitalName = dataliResponse.data.lecturerList[0].hospitalName
               userName = dataliResponse.data.lecturerList[0].userName
                dutyName = dataliResponse.data.lecturerList[0].dutyName
            }catch (e:Exception){}

            // The text joins hospital, name and duty with single spaces. With no lecturer data it
            // is just two spaces.
            val bean = ShareBean.Builder(dataliResponse.data.shareUrl)
                .setId(dataliResponse.data.id.toString())
                .setImageUrl(headurl)
                .setText(hospitalName + " " + userName + " " + dutyName)
                .setType(dataliResponse.data.courseType.toString())
                .setTitle("【讲座】" + dataliResponse.data.courseName)
                .build()
            ActionManage.builder().doIntentShareDetail(this, Gson().toJson(bean))
        }catch (e:Exception){
            EToast.showToast("分享失败，数据异常")
            return
        }
        try {
            ActionManage.builder().SensorsCourseInteract(Gson().toJson(dataliResponse), "分享", "录播")
        }catch (e:Exception){

        }
    }


    /**
     * Holds the reply target. OnReplyCallBack sets it, and every comment reply replaces it with a
     * fresh SummitBean.
     */
    var currentCommentBean: SummitBean? = null
    /**
     * data.id!! throws when the comment has no id. The "@" placed in the hint is what
     * onSubmitClicked checks before it uses answerId.
     */
    override fun OnReplyCallBack(data: CommentsBean) {
        currentCommentBean = SummitBean()
        currentCommentBean!!.answerId = data.id!!
        keyboard.etChat.hint = "回复@" + data.replyUserName+"："
        keyboard.openKeyboard()
    }

    /**
     * Created lazily by either voice path. The two-argument submitComment calls closeRecorder on
     * it in its reply.
     */
    var manager: RecorderManager? = null
    /**
     * Clears the keyboard before the recorder opens. The recorder prompt names the user being
     * answered.
     */
    override fun OnReplyVoiceRecordClick(data: CommentsBean) {
        if (manager == null) {
            manager = RecorderManager(this)
        }
        keyboard.reset()
        manager!!.showRecorder(
            "回复@" + data.replyUserName,
            object : RecorderManager.OnRecorderFinishListener {
                override fun onFinish(filePath: File?, voiceTime: Int, voiceTimeStr: String?) {

                    submitVoiceReply(data, filePath!!, voiceTimeStr!!)
                }

            })
    }

    /**
     * Ignores the bean passed in and signs in against the loaded course.
     */
    override fun OnSingClick(bean: CourseDetailData) {
        onQianDaoClick()
    }

    /**
     * Plays the chosen chapter under the course title with the waiting picture. The position
     * argument is not used.
     */
    override fun OnZhuanTiIteClick(data: Chapter, pot: Int) {
        playview.playVideo(
            data.videoUrl,
            dataliResponse.data.courseName,
            dataliResponse.data.waitPic
        )
    }

    /**
     * Posts the channel id with type as the operation code. The reply is ignored, so the caller
     * updates its own state.
     */
    override fun OnLessonDingyueClick(data: RelationChannel, type: Int) {
        val map =
            mutableMapOf(
                "id" to data.id,
                "operation" to type
            )
        val body = JsonBody(
            Gson().toJson(map)
        )
        Kalle.post(UrlConfig.subscribe)
            .body(body)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {

                }
            })
    }

    override fun OnDingyueItem(data: RelationChannel) {
        ActionManage.builder().doIntentZhuanquDetail(this, data.id.toString())
    }

    /**
     * Starts the download flow, then sends analytics whatever the outcome.
     */
    override fun DownLoad(data: CourseDetailData) {
        onDownloadClick(data)
        try {
            ActionManage.builder().SensorsCourseInteract(Gson().toJson(dataliResponse), "视频下载", "录播")
        }catch (e:Exception){

        }
    }

    override fun BaoMing() {

    }


    protected fun submitVoiceReply(data: CommentsBean?, filePath: File, voiceTime: String) {
        var bean = SummitBean()
        // The reply's questionId is the course id, as in the text path, and its answerId comes
        // from the comment being answered.
        bean.questionId = dataliResponse.data?.id
        bean.type = 6
        bean.content = ""
        bean.commentTheme = dataliResponse.data.courseName
        bean.answerId = data!!.id!!
        // The media id is the current time in milliseconds as a string.
        val mediaId = System.currentTimeMillis().toString()+""
        try {
            bean.file = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            EToast.showToast("请重新录制")
            return
        }
        bean.voiceTime=voiceTime
        bean.mediaId=mediaId
        bean.content = ""
        bean.images = null

        submitComment(bean)
    }

    /**
     * Voice comment from the keyboard. answerId stays -1 unless currentCommentBean carries a
     * positive answerId. Example: after replying to comment 42, the value is 42; otherwise it is
     * -1.
     */
    protected fun submitVoiceReply(filePath: File, voiceTime: String) {

        var bean = SummitBean()
        bean.type = 6
        bean.content = ""
        bean.commentTheme = dataliResponse.data?.courseName
        bean.answerId =  -1
        if(currentCommentBean!=null){
            if (currentCommentBean!!.answerId>0){
                bean.answerId= currentCommentBean!!.answerId
            }
        }
        bean.questionId=dataliResponse.data?.id

        val mediaId = System.currentTimeMillis().toString()+""
        try {
            bean.file = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            EToast.showToast("请重新录制")
            return
        }
        bean.voiceTime=(voiceTime)
        bean.mediaId=mediaId
        bean.content = ""
        bean.images = null

        submitComment(bean,false);

    }

    /**
     * Order matters: courseId must be read from the intent before watchMinKey is built. The saved
     * minute count is then loaded under that per-course key, so unreported minutes from an earlier
     * stop carry over.
     */
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)

        viewModel = ViewModelProviders.of(this)[LessonViewModel::class.java]

        try {
            addFias();
        }catch (e:Exception){
            ELog.d("LiveDetail 失败")
        }

        try {
            courseId = intent.getStringExtra(TAG).toString()
        } catch (e: Exception) {
            ELog.d(e.toString()+"录播跳转数据")
        }
        // Example: courseId "35" gives the key Config.watchMin + "35".
        watchMinKey = Config.watchMin + courseId
        watchMin = FinalKit.fetchInt(watchMinKey)
        initEmotcon(keyboard)

        keyboard.setListener(this)

        // Lecturers get the first voice button. Everyone else gets the other button, selected
        // according to isAudit and tagged false. A missing user info only logs.
        try {
            if (StringKit.isNotBlank(App.get().userinfo!!.lecturerId)){
                ELog.d("设置直播语音输入的图标"+App.get().userinfo!!.lecturerId)
                keyboard.btn_voice_or_text1.visibility = View.VISIBLE
            }else{
                keyboard.getmBtnVoiceOrText().visibility = View.VISIBLE

                keyboard.getmBtnVoiceOrText().isSelected = App.get().userinfo!!.isAudit
                keyboard.getmBtnVoiceOrText().tag = false
            }
        }catch (e:Exception){
            ELog.d("作为插件不可运行上面代码")
        }


        // Tab 0 is the question area and shows the emoticon bar. Tab 1 is the course introduction
        // and hides it.
        mTabs = arrayOf(
                tiweiqu,
                kechengjieshao
        )


        frameLayout = fragment
        mTabs!![0].setOnClickListener {
            index = 0
            switchContent(tiweiquFragment,R.id.fragment)
            rl_emotion.visibility = View.VISIBLE
        }
        mTabs!![1].setOnClickListener {
            index = 1
            switchContent(kechengFragment,R.id.fragment)
            rl_emotion.visibility = View.GONE
        }

        // The activity receives live-play and completion events. Network changes show a toast on
        // mobile data or no network, and nothing on Wi-Fi.
        playview.setListen(this)
        playview.setOnCompletionListener(this);
        playview.setIsNeedNetChangeListen(true)
        playview.setOnNetChangeListener(object : LmnPlay.OnNetChangeListener {
            override fun onMobile(mediaPlayer: LmnPlayer?) {
                EToast.showToast("请注意,当前网络状态切换为3G/4G网络")
            }

            override fun onNoAvailable(mediaPlayer: LmnPlayer?) {
                EToast.showToast("当前网络不可用,检查网络设置")
            }

            override fun onWifi(mediaPlayer: LmnPlayer?) {
            }
        })
    }

    /**
     * Called on every onStart. On success it plays the first chapter, fills the favourite state
     * and count, stores the bean in dataliResponse and builds the fragments. The progress dialog
     * stays up from the request's start to its end.
     */
    public fun getDateil() {
        Kalle.get(UrlConfig.courseDetail)
            .param("id", courseId)
            .perform(object : SimpleCallback<CourseDetailBean>() {
                override fun onResponse(response: SimpleResponse<CourseDetailBean, String>?) {
                    if (response != null && response.succeed() != null) {
                        try {
                            // Plays the first chapter. An empty chapter list throws
                            // IndexOutOfBoundsException, which this catch handles along with
                            // NullPointerException.
                            playview.playVideo(response.succeed().data!!.chapters[0].videoUrl, response.succeed().data!!.courseName, response.succeed().data!!.coverPic)
                        } catch (e: RuntimeException) {
                            EToast.showToast("视频路径为空")
                        }
                        try {
                            // isCollected 1 selects the button. The raw count goes into the tag,
                            // where onShoucang reads it. Example: 250 shows "99+" and stores 250.
                            keyboard.btn_shoucang.isSelected =
                                response.succeed().data!!.isCollected == 1
                            keyboard.btn_shoucang_tv.text =
                                if (response.succeed().data!!.collectionNum > 99) "99+" else response.succeed().data!!.collectionNum
                                        .toString()
                            keyboard.btn_shoucang_tv.tag = response.succeed().data!!.collectionNum
                        } catch (e: NullPointerException) {
                            ELog.d("收藏数据出现错误${e.toString()}")
                        }
                        // Stored only after the player and favourite setup, so those steps read
                        // the response directly.
                        dataliResponse = response.succeed()
                        initFragment(R.id.fragment, false)

                        try {
                            ActionManage.builder().SensorsCourse(Gson().toJson(dataliResponse),"录播")
                        }catch (e:Exception){

                        }
                    } else {
                        // With no success body, this still assigns succeed() and asks both
                        // fragments to refresh. Any exception here is swallowed.
                        try{
                            dataliResponse = response!!.succeed()
                            tiweiquFragment.updata()
                            kechengFragment.updata()
                        }catch (e:Exception){}

                    }
                }


                override fun onStart() {
                    super.onStart()
                    showProgressDialog()
                }

                override fun onEnd() {
                    super.onEnd()
                    closeProgressDialog()
                }

            })
    }

    /**
     * Multipart post that adds the recorded file, mediaId and voiceTime to the text fields. Any
     * reply refreshes the question list and resets the hint and reply target. It also closes the
     * recorder, which assumes a voice path created manager.
     */
    private fun submitComment(request: SummitBean, flag: Boolean) {
        val form = FormBody.newBuilder()
            .file("file", request.file)
            .param("type",request.type)
            .param("content",request.content)
            .param("questionId",request.questionId)
            .param("answerId",request.answerId)
            .param("commentTheme",request.commentTheme)
            .param("mediaId",request.mediaId)
            .param("voiceTime",request.voiceTime)
            .build()
        Kalle.post(UrlConfig.commentInser)
            .body(form)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    tiweiquFragment.getMsgData(false);
                    keyboard.etChat.hint="向讲师提问"
                    currentCommentBean = SummitBean()
                    manager!!.closeRecorder()
                }

            })
    }


    /**
     * Text-only post with the same fields minus the media ones. On any reply it refreshes the
     * question list and clears the reply state.
     */
    private fun submitComment(request: SummitBean) {
        val form = FormBody.newBuilder()
            .param("type",request.type)
            .param("content",request.content)
            .param("questionId",request.questionId)
            .param("answerId",request.answerId)
            .param("commentTheme",request.commentTheme)
            .build()
        Kalle.post(UrlConfig.commentInser)
            .body(form)
            .perform(object : SimpleCallback<String>() {
                override fun onResponse(response: SimpleResponse<String, String>?) {
                    tiweiquFragment.getMsgData(false);
                    keyboard.etChat.hint="向讲师提问"
                    currentCommentBean=SummitBean()
                }

            })
    }

    /**
     * In full screen, Back returns to portrait and does not leave the activity.
     */
    override fun onBackPressed() {
        if (playview.isFullScreen) {
            playview.setOrientationPortrait()
            return
        }
        super.onBackPressed()
    }

    /**
     * Playback follows the activity: it resumes here and pauses in doPauseEvent.
     */
    override fun doResumeEvent() {
        super.doResumeEvent()
        playview.startVideo()
    }

    override fun doPauseEvent() {
        super.doPauseEvent()
        playview.pauseVideo()
    }

    override fun onCompletion(mediaPlayer: LmnPlayer?) {
    }

    /**
     * Loaded from storage in doCreateEvent and raised by each report reply in onTarkTiem.
     * onQianDaoClick and addJifen read it.
     */
    var watchMin = 0
    // The part of watchMin that addJifen has already reported, so each report sends only the rest.
    var reportedMin = 0
    /**
     * Replaced from the intent in doCreateEvent. Used for the detail fetch, the report, sign-in
     * and the storage key.
     */
    var courseId: String = "278"
    /**
     * Set from the course's share URL during sign-in.
     */
    var shareUrl = ""
    var watchMinKey = ""

    /**
     * Runs only when isAllowDownload is 1. It opens the download screen directly when the course
     * is already bought (isDownload 1) or free (downloadNeedIntegral 0). Otherwise a dialog shows
     * the cost against userIntegral, and paying opens the screen on any reply to the download
     * request.
     */
    fun onDownloadClick(data: CourseDetailData?) {
        if (data == null) return
        if (data.isAllowDownload == 1) {
            if (data.isDownload == 1 || data.downloadNeedIntegral == 0) {
                val intent = Intent(this, LessDownloadActivity::class.java)
                // The course is passed as JSON under the key "LessDownloadActivity".
                intent.putExtra("LessDownloadActivity", Gson().toJson(data))
                startActivity(intent)
            } else {
                DialogUtil.showDownloadScoreDialog( this@LessonDetailActivity
                    , data.downloadNeedIntegral, data.userIntegral, object : DialogUtil.OnViewClickListener {
                        override fun onPay() {
                            Kalle.get(UrlConfig.download)
                                .param("courseId", data.id)
                                .perform(object : SimpleCallback<String>() {
                                    override fun onResponse(response: SimpleResponse<String, String>?) {
                                        val intent = Intent(this@LessonDetailActivity, LessDownloadActivity::class.java)
                                        intent.putExtra("LessDownloadActivity", Gson().toJson(data))
                                        startActivity(intent) }
                                })
                        }

                        override fun onShare() {
                            onShareClicked()
                        }
                    })
            }
        }
    }

    /**
     * Checks run in order: details loaded, current time at or past liveStartTime, not already
     * signed in, and watchMin at least 5. Example: watchMin 4 shows a toast and stops before any
     * request.
     */
    fun onQianDaoClick() {
        if(dataliResponse!=null){
            if (System.currentTimeMillis() >= dataliResponse.data.liveStartTime) {
                if (dataliResponse.data.isSignIn == 1) {
                    EToast.showToast("已经签过到了")
                    return
                }
                if(watchMin<5){
                    EToast.showToast("观看时间少于5分钟, 暂不能签到")
                    return
                }
                var  title =
                    "【直播讲座】" + dataliResponse.data.courseName + "-" +"医生汇"
                shareUrl = dataliResponse.data.shareUrl
                var  des = ""
                try {
                    des = dataliResponse.data.lecturerList[0].hospitalName + " " + dataliResponse.data.lecturerList[0].departmentName +
                    " " + dataliResponse.data.lecturerList[0].userName +" "+dataliResponse.data.lecturerList[0].dutyName
                }catch (e:Exception){

                }
                var  pic = ""
                try {
                    pic = dataliResponse.data.lecturerList[0].headPhoto
                }catch (e:Exception){

                }
                Kalle.get(UrlConfig.courseSignIn)
                    .param("courseId", courseId)
                    .perform(object : SimpleCallback<SignInBean>() {
                        override fun onResponse(response: SimpleResponse<SignInBean, String>?) {
                            // On success it marks the sign-in in the view model and shows the
                            // returned points. Otherwise it shows the server's failure message.
                            if (response!!.isSucceed) {
                                viewModel!!.isSigin.value =true
                                ToastUtil.showAddPointTosat(this@LessonDetailActivity,
                                    response.succeed().data.layerType,
                                    ""+response.succeed().data.number
                                )
                            } else {
                                EToast.showToast( response!!.failed())
                            }
                        }

                    })
            } else {
                EToast.showToast("直播尚未开始，不可签到")
            }

        }else{
            EToast.showToast("获取数据中，请稍后再试")
        }
    }

    /**
     * Reloads the course each time the screen becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        getDateil()
    }

    /**
     * Switches back to the course-intro tab and frees the player. It then reports unreported
     * minutes and saves them. Example: watchMin 12 and reportedMin 0 stores 12 until the report
     * succeeds.
     */
    override fun doStopEvent() {
        super.doStopEvent()
        try {
            index = 1
            switchContent(kechengFragment!!,R.id.fragment)
            rl_emotion.visibility = View.GONE
        }catch (e:Exception){
            
        }
        if (playview != null) {
            playview.destroyVideo()
        }
        addJifen()
        // Runs after addJifen has only started its request, so the unreported minutes are stored
        // first; if the request later succeeds, its callback resets the stored value to 0.
        FinalKit.putInt(watchMinKey, watchMin - reportedMin)
    }
    fun addJifen(){
        // No unreported minutes means nothing to report, so no request is sent and no toast can
        // appear.
        val minutes = watchMin - reportedMin
        if (minutes == 0 || dataliResponse == null || dataliResponse.data == null) return
        // Uses the loaded course's id, not the courseId field.
        val courseId= dataliResponse.data.id
        Kalle.get(UrlConfig.watchVideoAddIntegral)
            .param("listenCourseMinutes", minutes)
            .param("courseId", courseId)
            .perform(object :SimpleCallback<WatchVidoAddIntegralBean>(){
                override fun onResponse(response: SimpleResponse<WatchVidoAddIntegralBean, String>?) {
                    if(response!!.isSucceed){
                        // Only a successful reply clears the stored minutes and counts them as
                        // reported; a failed or missing reply keeps them in storage, to be read
                        // back into watchMin on the next create. watchMin itself still counts
                        // toward the five-minute sign-in rule.
                        reportedMin += minutes
                        FinalKit.putInt(watchMinKey, 0)
                        // The points toast uses an empty layer type when the reply has no data.
                        ToastUtil.showAddPointTosat(this@LessonDetailActivity,
                            response.succeed().data?.layerType?:"",
                            response.succeed().data?.number.toString()
                        )
                    }
                }
            })
    }

     override fun sendGift(view: View) {

    }

}
