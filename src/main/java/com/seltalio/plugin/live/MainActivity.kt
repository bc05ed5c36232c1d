/*
 * Runs the live-lecture screen: it fetches the course detail by id, publishes it through
 * LiveViewModel, and reacts to each new detail by rebuilding the tab pager, opening a watch-check
 * quiz when one is required, restoring the saved watch time and opening a WebSocket to the live
 * room. Socket messages arrive on a background thread, are matched by substrings such as DANMAKU,
 * PRIZE and PEOPLE, and are passed to a main-thread Handler that draws scrolling danmaku, plays
 * gift animations or updates the audience entity. User actions from the emoji keyboard and the
 * hosted fragments (text or voice questions, replies, gifts, sign-in, sharing, reporting) become
 * Kalle HTTP requests. The danmaku view and gift layout are set up only after the player view is
 * published to playView, and the drawing paths depend on that setup. The loaded course data, the
 * reply target in currentCommentBean and the shared RecorderManager connect these paths.
 */
package com.seltalio.plugin.live

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.Gravity
import android.view.View

import com.alibaba.fastjson.JSON
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.kits.StringKit
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.bean.Chapter
import com.seltalio.plugin.live.bean.CommentBeanObj
import com.seltalio.plugin.live.bean.CommentsBean
import com.seltalio.plugin.live.bean.DanmuEntity
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.bean.LivePropleEntity
import com.seltalio.plugin.live.bean.ReceiveProveBean
import com.seltalio.plugin.live.bean.ShareBean
import com.seltalio.plugin.live.bean.SignInBean
import com.seltalio.plugin.live.bean.SummitBean
import com.seltalio.plugin.live.dialog.JBDialog
import com.seltalio.plugin.live.dialog.MoreDialog
import com.seltalio.plugin.live.fragment.InvitationFragment
import com.seltalio.plugin.live.fragment.LivePageAdapter
import com.seltalio.plugin.live.fragment.LivePlayViewFragment
import com.seltalio.plugin.live.fragment.LivePlayViewFragmentCallback
import com.seltalio.plugin.live.fragment.LiveShuntFragment
import com.seltalio.plugin.live.fragment.ResultEvent
import com.seltalio.plugin.live.fragment.WatchCheckFragment
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard
import com.seltalio.plugin.live.liveAnimation.DanmakuViewCallback
import com.seltalio.plugin.live.liveAnimation.liveAnimation.LiveModel
import com.seltalio.plugin.live.liveAnimation.util.CustormAnim
import com.seltalio.plugin.live.liveAnimation.util.GiftControl
import com.seltalio.plugin.live.lmnview.LivePlay
import com.seltalio.plugin.live.recorder.RecorderManager
import com.seltalio.plugin.live.util.ThreadUtil
import com.seltalio.plugin.live.view.DialogUtil
import com.seltalio.plugin.live.view.LivePop
import com.seltalio.plugin.live.view.ToastUtil
import com.seltalio.plugin.live.view.danmu.IDanmakuItem
import com.google.gson.Gson
import com.yanzhenjie.kalle.FormBody
import com.yanzhenjie.kalle.JsonBody
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.workstation.FinalKit

import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_main_live.*

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import org.json.JSONObject

/**
 * Callbacks from LiveActivity, the keyboard listener and the hosted fragments all arrive here.
 * Most of them read the current course from viewModel.data, so they depend on getDateil having
 * succeeded at least once.
 */
class MainActivity : com.seltalio.plugin.live.LiveActivity(), SimpleUserdefEmoticonsKeyBoard.SimpleUserdeEmoticonsListener {
    /**
     * WebSocket to the live room. initSocket creates it at most once, so later detail refreshes
     * reuse the existing connection, and doDestroyEvent closes it.
     */
    private var client: ExampleClient? = null
    var shareUrl: String = ""
    /**
     * Reply target for the next question. OnReplyCallBack sets its answerId, and both
     * submitComment overloads replace it with a fresh SummitBean once the server responds.
     */
    var currentCommentBean: SummitBean? = null
    override fun getLayoutId(): Int? {
        return R.layout.activity_main_live
    }

    /**
     * Gift picker. ZanButton shows it when it already exists and otherwise requests the gift list
     * first.
     */
    internal var livePop: LivePop? = null

    override fun sendGift(view: View) {
        ZanButton(view)
    }

    override fun onAuthClick() {
        DialogUtil.showAuthHintDialog(this)
    }

    /**
     * 去其他直播间
     */
    override fun gotoOtherLive(courseId: String, finish: Boolean) {
        // Opens another instance of this screen with the new course id stored under TAG, which
        // doStartEvent reads back. When finish is true the current room is closed as well.
        val intent = Intent(context!!, MainActivity::class.java)
                .putExtra(TAG, courseId)
        startActivity(intent)
        if (finish) {
            this.finish()
        }
    }

    override fun onUpdata(courseId: String) {
        // A re-fetch fires the data observer again, which rebuilds the tabs and re-checks the
        // quiz; initSocket keeps the socket it already opened.
        getDateil(courseId)
    }

    //签到事件
    override fun OnSingClick() {
        onQianDaoClick()
    }

    /**
     * 讲座预约
     */
    override fun OnLessonDingyueClick(data: LiveDetailBean.Data.RelationChannel, type: Int) {
        // The body is the JSON of id and operation, for example {"id":12,"operation":1}. A failed
        // response shows a toast, and success is silent.
        var map = mutableMapOf("id" to data?.id, "operation" to type)
        var body = JsonBody(Gson().toJson(map))
        Kalle.post(UrlConfig.subscribe).body(body).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>?) {
                if (response != null && !response.isSucceed) {
                    EToast.showToast(response.failed())
                }
            }
        })
    }

    /**
     * 讲座频道
     */
    override fun OnDingyueItem(data: LiveDetailBean.Data.RelationChannel) {
        ActionManage.builder().doIntentZhuanquDetail(this, data?.id.toString())
    }

    override fun BaoMing() {
        // Falls back to "-1" when no course detail has loaded yet.
        ActionManage.builder().doIntentInvite(context!!, viewModel!!.data.value?.id?.toString() ?: "-1")
    }

    var jbDialog: JBDialog? = null
    /**
     * true hides the course list, tab strip, pager and emoji bar, and false shows them again. The
     * isVertical observer calls this.
     */
    fun view_screen(ver: Boolean) {
        fragment_all_live.visibility = if (ver) View.GONE else View.VISIBLE
        tabs_ll.visibility = if (ver) View.GONE else View.VISIBLE
        view_pager.visibility = if (ver) View.GONE else View.VISIBLE
        rl_emotion.visibility = if (ver) View.GONE else View.VISIBLE
    }

    /**
     * 语音提问
     */
    var manager: RecorderManager? = null

    override fun onVoiceInput() {
        // Created lazily and shared with the voice-reply path. The file-upload submitComment
        // closes the recorder through this same field, so it must exist before that overload runs.
        if (manager == null) {
            manager = RecorderManager(this)
        }
        // The recorder's third callback value is passed on as the voice time, and the second value
        // is not used here.
        manager!!.showRecorder(" ") { file, timeStr, time ->
            submitVoiceReply(file, time)
        }
    }

    /**
     * 语音提问
     */
    protected fun submitVoiceReply(filePath: File, timeStr: String) {
        // Voice and text questions both use type 5. answerId stays -1 unless the current reply
        // target holds a positive id; for example, after a reply was started on comment 42, the
        // value becomes 42.
        var s = SummitBean()
        s.type = 5
        s.content = ""
        s.commentTheme = viewModel!!.data.value?.courseName ?: ""
        s.answerId = -1
        if (currentCommentBean != null)
            if (currentCommentBean!!.answerId > 0) {
                s.answerId = currentCommentBean!!.answerId
            }
        s.questionId = viewModel!!.data.value?.id ?: -1
        // The current epoch time in milliseconds, as text, becomes the mediaId of the upload.
        var mediaId = System.currentTimeMillis().toString()
        try {
            s.file = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            EToast.showToast("请重新录制")
            return
        }

        s.voiceTime = timeStr
        s.mediaId = mediaId
        s.content = ""
        s.images = null
        // Goes to the multipart overload, which attaches the recorded file.
        submitComment(s, false)
    }

    /**
     * 文字提问
     */
    override fun onSubmitClicked(result: String?) {
        var s = SummitBean()
        s.type = 5
        s.content = result
        s.questionId = viewModel!!.data.value?.id ?: -1
        s.commentTheme = viewModel!!.data.value?.courseName ?: ""
        // The answer id is taken only while the input hint still contains @. OnReplyCallBack sets
        // that hint and every submitComment response resets it, so a reply is sent only while the
        // keyboard is still in reply mode.
        if (currentCommentBean != null && keyboard.etChat.hint != null && keyboard.etChat.hint.contains("@")) {
            s.answerId = currentCommentBean!!.answerId
        }
        // Text questions use the form overload, which sends no file, mediaId or voiceTime.
        submitComment(s)
        try {
            // The analytics call is wrapped, so an exception from it, including one caused by a
            // null course, does not escape the submit.
            ActionManage.builder().SensorsCourseInteractLive(viewModel?.data?.value!!, "评论", "直播")
        } catch (e: Exception) {
        }

    }

    /**
     * 更多
     */
    var moreDialog: MoreDialog? = null

    override fun onMore() {
        // The dialog instance is reused, but its listener is replaced on every open.
        if (moreDialog == null) {
            moreDialog = MoreDialog(this, 1f, Gravity.BOTTOM)
        }
        moreDialog!!.setOnMoreListener(MoreJbCallback(this))
        moreDialog!!.show()
    }

    /**
     * 点击回复
     */
    override fun OnReplyCallBack(data: CommentsBean) {
        // Starts reply mode. The tapped comment's id is kept as answerId, and the @ hint is what
        // onSubmitClicked checks before it sends that id.
        currentCommentBean = SummitBean()
        currentCommentBean!!.answerId = data.id!!
        keyboard.etChat.hint = "回复@" + data.replyUserName + "："
        keyboard.openKeyboard()
    }

    override fun OnReplyVoiceRecordClick(data: CommentsBean) {
        if (manager == null) {
            manager = RecorderManager(this)
        }
        keyboard.reset()
        // Forwards the recorder's first and third callback values. The comment being answered
        // travels in the closure and not through currentCommentBean.
        manager!!.showRecorder("回复@" + data.replyUserName) { filePath, code, timeStr -> submitVoiceReply(data, filePath, timeStr) }
    }

    /**
     * 语音回复
     */
    protected fun submitVoiceReply(data: CommentsBean?, filePath: File, timeStr: String) {
        var s = SummitBean()
        s.questionId = viewModel!!.data.value?.id ?: -1
        s.type = 5
        s.content = ""
        s.commentTheme = viewModel!!.data.value?.courseName ?: ""
        // Unlike the question path, answerId comes straight from the tapped comment, so both data
        // and its id must be non-null.
        s.answerId = data!!.id!!
        var mediaId = System.currentTimeMillis().toString()
        try {
            s.file = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            EToast.showToast("请重新录制")
            return
        }

        s.content = ""
        s.voiceTime = timeStr
        s.mediaId = mediaId
        s.images = null
        submitComment(s, false)
    }


    /**
     * Reports the course with the user's text. The request is tagged with this activity, and
     * either outcome is shown as a toast.
     */
    fun submitJb(message: String) {
        val param = HashMap<String, String>()
        param.put("content", message)
        param.put("id", viewModel?.data?.value?.id?.toString() ?: "-1")
        Kalle.post(UrlConfig.reportCourse).body(JsonBody(JSONObject(param).toString())).tag(this).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>) {
                if (response.isSucceed) {
                    EToast.showToast(response.succeed())
                } else {
                    EToast.showToast(response.failed())
                }
            }
        })
    }

    override fun onShareClicked() {
        // Needs at least one lecturer, because the image and text come from lecturerList[0]:
        // hospital, name and duty joined by spaces. The title puts a prefix before the course
        // name.
        var bean = ShareBean.Builder(viewModel!!.data.value?.shareUrl ?: "")
                .setId(viewModel!!.data.value?.id?.toString() ?: "-1")
                .setImageUrl(viewModel!!.data.value!!.lecturerList.get(0).headPhoto)
                .setText(viewModel!!.data.value!!.lecturerList.get(0).hospitalName + " " + viewModel!!.data.value!!.lecturerList.get(0).userName + " " + viewModel!!.data.value!!.lecturerList.get(0).dutyName)
                .setType(viewModel!!.data.value!!.courseType.toString())
                .setTitle("【讲座】" + viewModel!!.data.value!!.courseName)
                .build()
        // The share screen receives the whole bean as a JSON string.
        ActionManage.builder().doIntentShareDetail(context!!, Gson().toJson(bean))
        try {
            ActionManage.builder().SensorsCourseInteractLive(viewModel?.data?.value!!, "分享", "直播")
        } catch (e: Exception) {
        }

    }

    /**
     * Scoped to this activity by ViewModelProviders, so it survives configuration changes. It is
     * set in doCreateEvent before any observer is registered.
     */
    var viewModel: LiveViewModel? = null
    var context: Context? = null
    lateinit var sectionsPagerAdapter: LivePageAdapter

    /**
     * Cleared on the first successful detail load, so the live-view analytics event is sent only
     * once per screen instance.
     */
    var isFist = true
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        // The base setup runs first. An addFias failure is only logged, so the screen still opens.
        super<com.seltalio.plugin.live.LiveActivity>.doCreateEvent(savedInstanceState)
        try{
            addFias()
        }catch(e:Exception){
            ELog.d("LiveDetail 失败")
        }

        context = this

        // Must be created before the observers registered below, which read it.
        viewModel = ViewModelProviders.of(this).get(LiveViewModel::class.java)

        initEmotcon(keyboard)
        keyboard.setListener(this)

        keyboard.btn_shoucang_grp.visibility = View.GONE
        try {
            // Lecturers get the alternate voice button. Other users get the main one, selected
            // according to isAudit and tagged false. When no user info exists, the !! throws and
            // the catch leaves both buttons as the layout defines them.
            if (StringKit.isNotBlank(App.get().userinfo!!.lecturerId)) {
                ELog.d("设置直播语音输入的图标" + App.get().userinfo!!.lecturerId)
                keyboard.btn_voice_or_text1.visibility = View.VISIBLE
            } else {
                keyboard.getmBtnVoiceOrText().visibility = View.VISIBLE
                keyboard.getmBtnVoiceOrText().isSelected = App.get().userinfo!!.isAudit
                keyboard.getmBtnVoiceOrText().tag = false
            }
        } catch (e: Exception) {
            ELog.d("作为插件不可运行上面代码")
        }


        // Both fragments receive this activity when they are created. The pager adapter starts
        // empty and the data observer fills it.
        initLivePlayFragment()
        initLiveShuntFragment()
        sectionsPagerAdapter = LivePageAdapter(this, supportFragmentManager)
        view_pager.adapter = sectionsPagerAdapter
        tabs.setupWithViewPager(view_pager, false)

        viewModel!!.data.observe(this, Observer { t: LiveDetailBean.Data? ->
            sectionsPagerAdapter.list = t?.menuList ?: ArrayList()
            sectionsPagerAdapter.notifyDataSetChanged()

            tabs.removeAllTabs()
            t?.menuList!!.forEach {
                tabs.addTab(tabs.newTab().setText(it.name));
            }

            // The quiz opens only when the check exists, its question JSON is non-empty and
            // isWatchImpose equals 2. For example, isWatchImpose 1 skips the quiz even when
            // questions are present.
            if (t!!.watchCheck != null && t!!.watchCheck!!.quesqionJson != null && t!!.watchCheck!!.quesqionJson!!.isNotEmpty() && t!!.isWatchImpose != null && t!!.isWatchImpose.toInt() == 2) {//有答题的意愿
                watchCheck(t!!.watchCheck!!)
            }

            //获取最新可观看的时间
            try {
                // The key is watchMinLive followed by the course id, the same key doStopEvent
                // writes, so each course keeps its own value. A missing entry or a null course is
                // absorbed by the catch.
                viewModel!!.watchMin.value = FinalKit.fetchInt(com.seltalio.plugin.live.Config.watchMinLive + t.id)
            } catch (e: Exception) {
            }

            //狼烟初始化
            initSocket(viewModel!!.data.value!!.id.toString())
        })
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The emoji input bar shows only on the first page, at position 0.
                rl_emotion.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        })

        // Each orientation flag is passed to view_screen.
        viewModel!!.isVertical.observe(this, Observer { t: Boolean? ->
            view_screen(t!!)
        })
        // Danmaku and gift setup waits until the player view is published here.
        viewModel!!.playView.observe(this, Observer { t: LivePlay? ->
            initDanmakuView(t!!)
        })
    }

    override fun doStartEvent() {
        super<com.seltalio.plugin.live.LiveActivity>.doStartEvent()

        // Runs on every start, so returning to the screen reloads the detail. Without an extra, a
        // fixed fallback id is used.
        onUpdata(intent?.getStringExtra(TAG) ?: "8705")
    }

    fun initLivePlayFragment() {
        // replace, rather than add, keeps only one player fragment in the container when this is
        // called again.
        supportFragmentManager.beginTransaction()
                .replace(R.id.play_fragment, LivePlayViewFragment.newInstance(this))
                .commit()
    }


    fun initLiveShuntFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.live_shunt, LiveShuntFragment.newInstance(this))
                .commit()
    }

    /**
     * 送礼物
     */
    fun ZanButton(view: View) {
        // An existing popup opens at once. Otherwise the gift list is requested and ZanCallback
        // receives the anchor view.
        if (livePop != null) {
            livePop!!.show(view)
        } else {
            Kalle.get(UrlConfig.getGift).perform(ZanCallback(this, view))
        }
    }

    fun sendGift(courseId: Int, type: String, giftNum: String, giftName: String) {
        // The body is JSON with courseId as text plus type and giftName. Only failures are
        // reported to the user.
        var map = mutableMapOf("courseId" to courseId.toString(), "type" to type, "giftNum" to 1, "giftName" to giftName)
        var body = JsonBody(Gson().toJson(map))
        Kalle.post(UrlConfig.sendGift).body(body).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>?) {
                if (response != null && !response.isSucceed) {
                    EToast.showToast(response.failed())
                }
            }
        })
    }

    fun getDateil(id: String) {
        // The detail arrives in the callback. Publishing it to viewModel.data is what triggers the
        // tab rebuild, quiz check and socket start in the observer registered in doCreateEvent.
        Kalle.get(UrlConfig.liveDetail).param("id", id).perform(object : SimpleCallback<LiveDetailBean>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onEnd() {
                super.onEnd()
            }

            override fun onResponse(response: SimpleResponse<LiveDetailBean, String>?) {
                if (response!!.isSucceed) {
                    viewModel!!.data.value = response!!.succeed().data
                    if (isFist) {
                        isFist = false
                        try {
                            ActionManage.builder().SensorsCourseLive(viewModel?.data?.value!!, "直播")
                        } catch (e: Exception) {
                        }

                    }
                } else {
                    EToast.showToast(response!!.failed())
                }
            }
        })
    }

    /**
     * Multipart form for voice posts: the recorded file plus its mediaId and voiceTime. The reset
     * in onResponse runs whatever the result, so even a failed upload leaves reply mode and closes
     * the recorder.
     */
    private fun submitComment(request: SummitBean, flag: Boolean) {
        var body = FormBody.newBuilder()
                .file("file", request.file)
                .param("type", request.type)
                .param("content", request.content)
                .param("questionId", request.questionId)
                .param("answerId", request.answerId)
                .param("commentTheme", request.commentTheme)
                .param("mediaId", request.mediaId)
                .param("voiceTime", request.voiceTime)
                .build()
        Kalle.post(UrlConfig.commentInser).body(body).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>?) {
                viewModel!!.tiweiUpdata.value = false
                keyboard.etChat.hint = "向讲师提问"
                currentCommentBean = SummitBean()
                manager!!.closeRecorder()
            }
        })
    }

    /**
     * Form for text posts, without file fields. On any response it clears tiweiUpdata, restores
     * the default hint and replaces the reply target.
     */
    private fun submitComment(request: SummitBean) {
        var body = FormBody.newBuilder()
                .param("type", request.type)
                .param("content", request.content)
                .param("questionId", request.questionId)
                .param("answerId", request.answerId)
                .param("commentTheme", request.commentTheme)
                .build()
        Kalle.post(UrlConfig.commentInser).body(body).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>?) {
                viewModel!!.tiweiUpdata.value = false
                keyboard.etChat.hint = "向讲师提问"
                currentCommentBean = SummitBean()

            }
        })
    }

    override fun onBackPressed() {
        // The player fragment is asked first. Default back handling runs only when the fragment
        // does not implement the callback or its onBackPressed returns true.
        val fragment = getSupportFragmentManager()
                .findFragmentById(R.id.play_fragment)
        val callback = fragment as? LivePlayViewFragmentCallback
        if (callback == null || callback.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 邀请卡片展示
     */
    override fun invitationCard(data: LiveDetailBean.Data) {
        // Create new fragment and transaction
        supportFragmentManager.beginTransaction()
                .replace(R.id.other_fly, InvitationFragment.newInstance(this, data))
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    /**
     * 答题题目
     */
    override fun watchCheck(watchCheckData: LiveDetailBean.Data.WatchCheck) {
        // The tag keeps the quiz to a single instance: if a data update arrives while the quiz is
        // showing, the call returns here.
        if (supportFragmentManager.findFragmentByTag("WatchCheckFragment") != null) return
        // Old observers are removed so that repeated calls do not add more removal handlers.
        viewModel!!.isWatchCheck.removeObservers(this)
        viewModel!!.isWatchCheck.observe(this, Observer<Boolean> { b ->
            if (b != false) {
                val prev = supportFragmentManager.findFragmentByTag("WatchCheckFragment")
                if (prev != null) {
                    supportFragmentManager.beginTransaction()
                            .remove(prev)
                            .commit()
                }
            }
        })
        // Added on top of the other_fly content, not replaced, under the tag checked above.
        supportFragmentManager.beginTransaction()
                .add(R.id.other_fly, WatchCheckFragment.newInstance(this, watchCheckData), "WatchCheckFragment")
                .commit()
    }


    override fun onShoucang(view: View?) {
    }

    /**
     * 下载课件
     */
    override fun DownLoad(data: LiveDetailBean.Data) {


    }

    /**
     * 专题点击
     */
    override fun OnZhuanTiIteClick(data: Chapter, pot: Int) {

    }

    override fun doStopEvent() {
        super<com.seltalio.plugin.live.LiveActivity>.doStopEvent()

        //保存观看的最小时间
        try {
            // Saves watchMin under the per-course key that the data observer reads back. Missing
            // data or a missing value skips the save through the catch.
            FinalKit.putInt(com.seltalio.plugin.live.Config.watchMinLive + viewModel!!.data.value!!.id, viewModel!!.watchMin.value!!.toInt())
        } catch (e: Exception) {
        }
    }

    override fun doDestroyEvent() {
        super<com.seltalio.plugin.live.LiveActivity>.doDestroyEvent()
        // Releases the live-room connection opened by initSocket.
        if (client != null) client!!.close()
    }


    //签到
    fun onQianDaoClick() {
        // Checks run in this order: ended, not started, already signed, no data. A missing
        // liveEndTime becomes -1, which any current time exceeds, so such a course counts as
        // ended. A missing start time becomes -1 as well, so it never blocks sign-in.
        if ((viewModel!!.data.value != null) && System.currentTimeMillis() >= (viewModel!!.data.value?.liveEndTime ?: -1)) {
            EToast.showToast("直播已结束，不可签到")
            return
        }

        if (viewModel!!.data.value != null) {
            if (System.currentTimeMillis() < (viewModel!!.data.value?.liveStartTime ?: -1)) {
                EToast.showToast("直播尚未开始，不可签到")
                return
            }
            if (viewModel?.data?.value?.isSignIn != null && viewModel?.data?.value?.isSignIn == 1) {
                EToast.showToast("已经签过到了")
                return
            }
        } else {
            EToast.showToast("获取数据中，请稍后再试")
            return
        }


        var title = "【直播讲座】" + viewModel?.data?.value?.courseName + "-示例平台"
        // The share link is stored in the shareUrl field before the sign-in request is sent.
        shareUrl = viewModel?.data?.value?.shareUrl ?: ""
        try {
            var text = viewModel?.data?.value?.lecturerList?.get(0)?.hospitalName + " " + viewModel?.data?.value?.lecturerList?.get(0)?.departmentName + " " + viewModel?.data?.value?.lecturerList?.get(0)?.userName + " " + viewModel?.data?.value?.lecturerList?.get(0)?.dutyName
        } catch (e: Exception) {
        }

        var image = ""
        try {
            image = viewModel?.data?.value?.lecturerList?.get(0)?.headPhoto ?: ""
        } catch (e: Exception) {
        }


        // courseId requires a loaded course id.
        Kalle.get(UrlConfig.courseSignIn)
                .param("courseId", viewModel?.data?.value!!.id!!)
                .perform(object : SimpleCallback<SignInBean>() {
                    override fun onResponse(response: SimpleResponse<SignInBean?, String?>?) {
                        if (response!!.isSucceed) {
                            // On success the reward layer type and points are shown in a toast;
                            // for example, number 5 becomes "5". A copy of the course with
                            // isSignIn = 1 is then posted to datax.
                            var type = response.succeed()!!.data.layerType
                            var point = "" + response.succeed()!!.data.number
                            ToastUtil.showAddPointTosat(context, type, point)
                            viewModel!!.datax!!.value = viewModel!!.data.value!!.copy(isSignIn = 1)
                        } else {
                            EToast.showToast(response.failed())
                        }
                    }
                })


    }


    /**
     * ---------------------------------------socket---------------------------
     */
    fun getDanmuEntity(key: String, jsonStr: String): DanmuEntity {
        // Removes the key and one separator character before parsing. For example, key DANMAKU has
        // 7 characters, so the JSON starts at index 8. A JSONException leaves the remaining fields
        // unset, and the partly filled entity is still returned.
        var danmuEntity = DanmuEntity()
        try {
            var payload = ""
            payload = jsonStr.substring(key.length + 1, jsonStr.length)
            val jsonObject = JSONObject(payload)
            danmuEntity.userId = jsonObject.getString("userId")
            danmuEntity.headPhoto = jsonObject.getString("headPhoto")
            danmuEntity.text = jsonObject.getString("text")
            danmuEntity.userName = jsonObject.getString("userName")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return danmuEntity
    }

    private fun getReceiveProveBean(message: String): ReceiveProveBean {
        var gson = Gson()
        // Gson maps the payload to ReceiveProveBean. onMessage strips the PRIZE prefix before it
        // calls this.
        return gson.fromJson(message, ReceiveProveBean::class.java)
    }

    private fun receiveProveMessage(receiveProveBean: LiveModel) {//礼物
        // GiftControl is created in initDanmakuView, so gifts depend on the player view having
        // been published.
        giftControl!!.loadGift(receiveProveBean)
    }

    /**
     * 添加信息到界面
     *
     * @param content 发送的消息
     */
    private fun addDanmaku(content: String?) {
        // Needs danmakuContext and baseDanmakuParsers from initDanmakuView. A null content, a null
        // danmaku from the factory or a missing view ends the call without drawing.
        if (content == null) return
        var danmu = danmakuContext!!.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
        if (danmu == null || mDanView == null) {
            return
        }
        danmu.text = content
        danmu.padding = 5
        danmu.priority = 0
        danmu.isLive = true
        // Longer texts are scheduled sooner: over 10 characters they appear 500 ms after the
        // view's current time, otherwise 1000 ms after it.
        if (content.length > 10) {
            danmu.time = mDanView!!.currentTime + 500
        } else {
            danmu.time = mDanView!!.currentTime + 1000
        }
        // Text size scales with screen density. For example, density 3.0 gives 25 × 2.4 = 60.
        danmu.textSize = 25 * (baseDanmakuParsers!!.displayer.density - 0.6f)
        danmu.textColor = Color.WHITE
        danmu.textShadowColor = Color.BLACK
        danmu.borderColor = Color.TRANSPARENT
        mDanView!!.addDanmaku(danmu)

    }

    /**
     * Message codes passed from the socket thread to handler.
     */
    private val PROVE_TYPE = 1
    private val DAN_TYPE = 2
    private val COMMON_TYPE = 3
    private val CONTROLVOTE = 4
    private val PEOPLE = 5
    /**
     * Cleared each time a danmaku message is handled.
     */
    private var damuList: MutableList<IDanmakuItem>? = ArrayList()//弹幕集合
    /**
     * Created with the activity, so it runs on the main looper and may touch views and LiveData.
     * Each code is tested separately, and the whole body sits in a try, so a bad payload or a
     * danmaku view that is not set up yet drops only that message.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                super.handleMessage(msg)
                if (msg.what == PROVE_TYPE && msg.obj != null) {//PRIZE
                    val receiveProveBean: ReceiveProveBean? = msg.obj as ReceiveProveBean?
                    if (receiveProveBean != null) {
                        // Copies the sender id and name, the gift type and the count into the
                        // animation model.
                        var liveModel = LiveModel()
                        liveModel.sendUserId = receiveProveBean!!.userId
                        liveModel.sendUserName = receiveProveBean!!.userName
                        liveModel.type = receiveProveBean!!.giftType//礼物类型
                        liveModel.num = receiveProveBean!!.giftCount//礼物数量
                        receiveProveMessage(liveModel)
                    } else {
                        Log.e("送礼物bean为空", "==")
                    }
                }
                if (msg.what == DAN_TYPE) {
                    if (damuList != null)
                        damuList!!.clear()
                    val danmuEntity = msg.obj as DanmuEntity
                    addDanmaku(danmuEntity.text)
                }
                if (msg.what == COMMON_TYPE//COMMENT
                        && msg.obj != null) {
                }
                if (msg.what == CONTROLVOTE && msg.obj != null) {
                    val isVoteObject = msg.obj as String?
                    if (isVoteObject != null) {
                        val isVote = isVoteObject == "true"
                    }
                }
                if (msg.what == PEOPLE && msg.obj != null) {
                    val receiveProveBean = msg.obj as LivePropleEntity
                    // Publishes the audience data to propleEntity for its observers.
                    viewModel!!.propleEntity.value = receiveProveBean
                }
            } catch (e: Exception) {
            }

        }
    }

    private var mDanView: DanmakuView? = null
    private var danmakuContext: DanmakuContext? = null
    private var baseDanmakuParsers: BaseDanmakuParser? = null
    private fun initDanmakuView(playview: LivePlay) {
        val maxLinesPair = HashMap<Int, Int>()
        // Scrolling danmaku use at most three lines.
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 3 // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean>()
        // true is set for both the scrolling and fixed-top types passed to preventOverlapping.
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true
        this.mDanView = playview.dv_danmaku
        this.mDanView!!.hide()
        this.danmakuContext = DanmakuContext.create()
        // Sets stroke style width 3, no merging of duplicates, 1.2× scroll speed and text scale, a
        // spanned-text cache and a margin of 40.
        this.danmakuContext!!.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setCacheStuffer(SpannedCacheStuffer(), null).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair).setDanmakuMargin(40)
        if (this.mDanView != null) {
            // 弹幕解析器，弹幕只来自实时推送，不解析预置数据
            this.baseDanmakuParsers = object : BaseDanmakuParser() {
                override fun parse(): IDanmakus {
                    return Danmakus()
                }
            }
            // The callback is attached before prepare, so it is in place when preparation starts.
            this.mDanView!!.setCallback(DanmakuViewCallback(mDanView))
            this.mDanView!!.prepare(baseDanmakuParsers!!, this.danmakuContext)
            this.mDanView!!.showFPS(false)
            this.mDanView!!.enableDanmakuDrawingCache(false)
        }
        //初始化礼物
        giftControl = GiftControl(this)
        // Gift animations attach to ll_flg_grop and use CustormAnim.
        giftControl!!.setGiftLayout(false, findViewById(R.id.ll_flg_grop), 2).setCustormAnim(CustormAnim())
    }

    private var giftControl: GiftControl? = null

    //连接socket
    private fun initSocket(danmuId: String) {
        // Only the first call connects; a later update, even with another id, keeps the existing
        // client. The URI is Config.WEBSOKIT followed by the id.
        if (client == null) {
            try {
                client = ExampleClient(URI(com.seltalio.plugin.live.Config.WEBSOKIT + danmuId), Draft_6455())
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            // connect runs off the main thread through ThreadUtil.
            ThreadUtil.execute(Runnable { client!!.connect() })
        }
    }

    /**
     * Callbacks run on the socket's own thread, so each payload is parsed here and handed to
     * handler instead of touching views directly.
     */
    inner class ExampleClient : WebSocketClient {

        constructor(serverUri: URI, draft: Draft) : super(serverUri, draft)

        override fun onOpen(handshakedata: ServerHandshake) {
            ELog.d("ExampleClient onOpen")
            try {
                class Entity(val type: Int)
                // On open, fastjson serializes the local Entity class, so a JSON object with type
                // 3 is sent.
                client!!.send(JSON.toJSONString(Entity(3)));
            } catch (e: Exception) {
            }

        }

        override fun onMessage(message: String) {
            ELog.d("ExampleClient onMessage==" + message)
            // Messages are matched by substring, not by exact type. A message containing several
            // keys is handled by every branch that matches.
            if (message.contains("DANMAKU")) {//DANMAKU 打幕消息推送
                val danmuEntity = getDanmuEntity("DANMAKU", message)
                val DanMsg = Message.obtain()
                DanMsg.obj = danmuEntity
                DanMsg.what = DAN_TYPE
                handler.sendMessage(DanMsg)
            }
            if (message.contains("PRIZE")) {//PRIZE 打赏消息推送
                val data = getReceiveProveBean(stripPrefix("PRIZE", message))
                val proveMsg = Message.obtain()
                proveMsg.obj = data
                proveMsg.what = PROVE_TYPE
                handler.sendMessage(proveMsg)
            }
            if (message.contains("COMMENT")) {//COMMENT 评论消息推送
                try {
                    val CommonMsg = Message.obtain()
                    var json = stripPrefix("COMMENT", message)
                    var commentBeanObj = Gson().fromJson(json, CommentBeanObj::class.java)
                    if (commentBeanObj != null) {
                        CommonMsg.obj = commentBeanObj
                        CommonMsg.what = COMMON_TYPE
                        handler.sendMessage(CommonMsg)
                        Log.i("重读", "======")
                    }
                } catch (e: Exception) {

                }

            }

            if (message.contains("ControlVote")) {//投票消息是否开始
                // Any occurrence of true anywhere in the message sends "true"; every other case
                // sends "false".
                if (message.contains("true")) {
                    val CommonMsg = Message.obtain()
                    CommonMsg.obj = "true"
                    CommonMsg.what = CONTROLVOTE
                    handler.sendMessage(CommonMsg)

                } else {
                    val CommonMsg = Message.obtain()
                    CommonMsg.obj = "false"
                    CommonMsg.what = CONTROLVOTE
                    handler.sendMessage(CommonMsg)
                }
            }
            if (message.contains("PEOPLE")) {//PEOPLE 聊天室消息推送
                val persons = stripPrefix("PEOPLE", message)
                try {
                    // fastjson parses the audience payload. A parse failure drops the message in
                    // the catch.
                    val obj = JSON.parseObject(persons, LivePropleEntity::class.java)

                    val ComMsg = Message.obtain()
                    ComMsg.obj = obj
                    ComMsg.what = PEOPLE
                    handler.sendMessage(ComMsg)
                } catch (e: Exception) {

                }

            }
        }


        fun onFragment(fragment: Framedata?) {
            ELog.d("ExampleClient onFragment")


        }

        override fun onClose(code: Int, reason: String, remote: Boolean) {
            ELog.d("ExampleClient onClose")
        }

        /**
         * Errors are only logged; this class does not reconnect.
         */
        override fun onError(ex: Exception) {
            ELog.d("ExampleClient onError" + ex.toString())
            ex.printStackTrace()
        }

    }

    override fun doActivityResultEvent(requestCode: Int, resultCode: Int, data: Intent?) {
        super<com.seltalio.plugin.live.LiveActivity>.doActivityResultEvent(requestCode, resultCode, data)
        // Forwards each result to resultEvent so that its observers can react.
        viewModel!!.resultEvent.value = ResultEvent(requestCode, resultCode, data)
    }
}
