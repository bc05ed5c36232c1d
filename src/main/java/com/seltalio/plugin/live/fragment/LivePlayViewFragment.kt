/*
 * Shows one live course in a player view and chooses what to display from the course data held in
 * an activity-scoped LiveViewModel. Two observers run on each data update: one shows a cover image
 * outside the live window and otherwise starts the stream, while the other runs a pre-start
 * countdown or shows an end banner. The countdown finishes 9 min 50 s before the start and asks a
 * LiveFragmentCallback to switch to that live by id. Once the player reports it is prepared, the
 * cover and countdown are hidden. Lifecycle hooks resume, pause and destroy the player, and a
 * player hook reports watch time to the server.
 */
package com.seltalio.plugin.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.CountDownTimer
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.afinal.kits.StringKit
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.seltalio.plugin.live.lmnview.LivePlay
import com.seltalio.plugin.live.lmnview.LmnPlayer
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.R

/**
 * Acts as the listener for the player's events, state and completion, and takes the callbacks that
 * switch between landscape and portrait layout.
 */
class LivePlayViewFragment : BaseFragment(), LivePlayViewFragmentCallback, LivePlay.OnLivePlayListen, LivePlay.OnCompletionListener, LivePlay.OnPlayStateListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_live_play
    }


    /**
     * All views are bound in doCreateEvent, so no other method may touch them before that runs.
     */
    lateinit var playview: LivePlay
    lateinit var live_tiem_of_start_top: RelativeLayout
    lateinit var live_tiem_of_start_top_1: TextView
    lateinit var live_tiem_of_start_top_2: TextView

    lateinit var live_tiem_of_start_all: RelativeLayout
    lateinit var live_tiem_of_start_all_1: TextView
    lateinit var live_tiem_of_start_all_2: TextView
    lateinit var live_tiem_end: RelativeLayout
    lateinit var live_tiem_end_text: TextView
    lateinit var image_fengmian: AppCompatImageView
    lateinit var rl_business: RelativeLayout
    lateinit var viewModerl: LiveViewModel
    /**
     * Created only by the second data observer when the live has not yet started. onPrepared and
     * onStop cancel it, so the countdown stops once playback is ready or the fragment leaves the
     * screen.
     */
    var timer: CountDownTimer? = null
    /**
     * Null unless the fragment was built through newInstance.
     */
    var callback: LiveFragmentCallback? = null


    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)

        // Scoped to the activity, so other fragments of the same activity see the same data,
        // player and orientation values.
        viewModerl = ViewModelProviders.of(activity!!).get(LiveViewModel::class.java)

        live_tiem_of_start_top = view!!.findViewById<View>(R.id.live_tiem_of_start_top)!! as RelativeLayout
        live_tiem_of_start_top_1 = view!!.findViewById<View>(R.id.live_tiem_of_start_top_1)!! as TextView
        live_tiem_of_start_top_2 = view!!.findViewById<View>(R.id.live_tiem_of_start_top_2)!! as TextView

        live_tiem_of_start_all = view!!.findViewById<View>(R.id.live_tiem_of_start_all)!! as RelativeLayout
        live_tiem_of_start_all_1 = view!!.findViewById<View>(R.id.live_tiem_of_start_all_1)!! as TextView
        live_tiem_of_start_all_2 = view!!.findViewById<View>(R.id.live_tiem_of_start_all_2)!! as TextView

        live_tiem_end = view!!.findViewById<View>(R.id.live_tiem_end)!! as RelativeLayout
        live_tiem_end_text = view!!.findViewById<View>(R.id.live_tiem_end_text)!! as TextView

        image_fengmian = view!!.findViewById<View>(R.id.image_fengmian)!! as AppCompatImageView
        rl_business = view!!.findViewById<View>(R.id.rl_business)!! as RelativeLayout

        playview = view!!.findViewById<View>(R.id.playview)!! as LivePlay
        playview!!.setListen(this)
        playview!!.setOnCompletionListener(this)
        playview!!.setIsNeedNetChangeListen(true)
        playview!!.setPlayStateListener(this)

        // Only mobile and no-network changes raise a toast; switching to Wi-Fi is silent.
        playview.setOnNetChangeListener(object : LivePlay.OnNetChangeListener {
            override fun onMobile(mediaPlayer: LmnPlayer?) {
                EToast.showToast("请注意,当前网络状态切换为3G/4G网络")
            }

            override fun onWifi(mediaPlayer: LmnPlayer?) {

            }

            override fun onNoAvailable(mediaPlayer: LmnPlayer?) {
                EToast.showToast("当前网络不可用,检查网络设置")
            }
        })



        // Publishes the player in the shared ViewModel so other components can reach it.
        viewModerl.playView.value = playview

        // Shows a cover image or starts playback. Both liveStartTime and liveEndTime must be
        // non-null, or the forced unwraps throw.
        viewModerl.data.observe(this, Observer { data ->
            val nowTiem = System.currentTimeMillis()
            val start = data!!.liveStartTime!!
            val end = data!!.liveEndTime!!


            /**直播未开始**/
            if (nowTiem + (1000 * 60 * 9 + 1000 * 50) < start) {
                // The check tests waitPic first, but the load below prefers coverPic.
                if (StringKit.isNotBlank(data?.let { it.waitPic } ?: data?.let { it.coverPic })) {
                    image_fengmian.visibility = View.VISIBLE
                    Glide.with(this!!.context!!).load(data?.let { it.coverPic } ?: data?.let { it.waitPic }).into(image_fengmian)
                }
                return@Observer
            }


            /**直播结束**/
            if (nowTiem >= end) {
                if (StringKit.isNotBlank(data?.let { it.waitPic } ?: data?.let { it.coverPic })) {
                    image_fengmian.visibility = View.VISIBLE
                    Glide.with(this!!.context!!).load(data?.let { it.coverPic } ?: data?.let { it.waitPic }).into(image_fengmian)
                }
                return@Observer
            }


            /**直播进行中**/
            if (playview != null && playview.mediaPlayer != null && playview.mediaPlayer.isPlaying) {
                doPauseEvent()
                onStop()
            }

            // setFirstPlay(false) is applied only when watchCheck carries non-empty question JSON
            // and isWatchImpose equals 2.
            if (data!!.watchCheck != null) {
                if (!data!!.watchCheck!!.quesqionJson.isNullOrEmpty() && data!!.isWatchImpose == 2) {
                    playview!!.setFirstPlay(false)
                }
            }
            playview!!.playVideo(data!!.livingUrl, data!!.courseName, data!!.liveStartTime
                    ?: -1, data!!.liveEndTime ?: -1, data?.let { it.coverPic } ?: data?.let { it.waitPic })
        })


        // Runs on the same data updates as the observer above. It drives the countdown before the
        // 9 min 50 s threshold and the end banner after the end time.
        viewModerl.data.observe(this, Observer { data ->
            val nowTiem = System.currentTimeMillis()
            val start = data!!.liveStartTime!!
            val end = data!!.liveEndTime!!


            /**直播未开始**/
            if (nowTiem + (1000 * 60 * 9 + 1000 * 50) < start) {

                // The timer lasts until 9 min 50 s before the start. For a start one hour away,
                // that is 3600000 - 590000 = 3010000 ms, ticking once per second.
                timer = object : CountDownTimer(start - (1000 * 60 * 9 + 1000 * 50) - nowTiem, 1000) {
                    override fun onFinish() {
                        // callback is set only by newInstance; when it is missing, for example after
                        // the system recreates this fragment, the activity takes the call if it
                        // implements LiveFragmentCallback.
                        (callback ?: activity as? LiveFragmentCallback)?.gotoOtherLive("${viewModerl.data.value!!.id}", true)
                    }

                    // Each tick shows the time left until the real start, not until the timer
                    // ends. countdownPosition 1, or a missing value, uses the top bar with the
                    // full day-to-second text; any other value puts days after the placeholder and
                    // hours to seconds on a second line.
                    override fun onTick(millisUntilFinished: Long) {
                        val style = data!!.courseConf?.let { it.countdownPosition } ?: 1
                        if (style == 1) {
                            live_tiem_of_start_top.visibility = View.VISIBLE
                            live_tiem_of_start_top_1.setText((data!!.courseConf?.let { it.placeholder }
                                    ?: "").toString())
                            live_tiem_of_start_top_2.setText(getTimeStr(System.currentTimeMillis(), start))

                        } else {
                            live_tiem_of_start_all.visibility = View.VISIBLE
                            live_tiem_of_start_all_1.setText((data!!.courseConf?.let { it.placeholder }
                                    ?: "").toString() + getTimeDayStr(System.currentTimeMillis(), start))
                            live_tiem_of_start_all_2.setText(getTimeHoursStr(System.currentTimeMillis(), start))
                        }
                    }
                }
                timer!!.start()
                return@Observer
            }


            /**直播结束**/
            if (nowTiem > end) {
                live_tiem_end.visibility = View.VISIBLE
                live_tiem_end_text.setText("——直播结束——")
                return@Observer
            }
        })


    }


    override fun doResumeEvent() {
        super.doResumeEvent()
        // Any exception from the player is swallowed, so resume never fails here.
        try {
            playview!!.startVideo()

        } catch (e: Exception) {
        }
    }

    override fun doPauseEvent() {
        try {
            // The player is paused before the base class handles the pause.
            playview!!.pauseVideo()
        } catch (e: Exception) {

        }
        super.doPauseEvent()
    }

    override fun onStop() {
        try {
            // Destroying the video and cancelling the timer are guarded separately. When no timer
            // was ever created, timer!! throws and the catch absorbs it, so the video is still
            // destroyed.
            playview!!.destroyVideo()
        } catch (e: Exception) {
        }

        try {
            timer!!.cancel()
        } catch (e: Exception) {
        }
        super.onStop()
    }

    /**
     * Sets isVertical to true here and false in setProtrait; view_screen gets the same flag.
     */
    override fun setsetLandscape() {
        viewModerl.isVertical.setValue(true)
        view_screen(true)
    }

    override fun setProtrait() {
        viewModerl.isVertical.setValue(false)
        view_screen(false)
    }

    /**
     * true gives the player full parent height; false fixes its height to the dimen211dp resource.
     * Both align it to the parent's right edge.
     */
    fun view_screen(ver: Boolean) {
        if (ver) {
            val rlp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            playview!!.setLayoutParams(rlp)
        } else {
            val rlp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dimen211dp))
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            playview!!.setLayoutParams(rlp)
        }
    }


    /**
     * Reports watch time for the current course id, or -1 when no data is loaded. Each response
     * callback adds one to watchMin, which must already hold a value, and then logs an analytics
     * event whose errors are ignored.
     */
    override fun onTarkTiem() {

        Kalle.get(UrlConfig.report).param("courseId", viewModerl.data.value?.let { it.id }
                ?: -1).perform(object : SimpleCallback<String>() {
            override fun onResponse(response: SimpleResponse<String, String>?) {
                viewModerl.watchMin.value = viewModerl.watchMin.value!! + 1

                try {
                    ActionManage.builder().SensorsCourseLive(viewModerl.data.value!!, "直播-看课时长")
                } catch (e: Exception) {
                }
            }
        })
    }

    override fun onCompletion(mediaPlayer: LmnPlayer?) {
    }

    override fun onMediaInfoBufferingStart() {
    }

    override fun onMediaInfoBufferingEnd() {

    }

    override fun onMediaInfoAudioRenderingStart() {
    }

    override fun onMediaInfoVideoRenderingStart() {
    }

    /**
     * Once the stream is ready, the cover and both countdown layouts are hidden and the countdown
     * is stopped, so onFinish cannot later switch lives.
     */
    override fun onPrepared() {
        if (image_fengmian.visibility == View.VISIBLE) {
            image_fengmian.visibility = View.GONE
        }
        timer?.let { it.cancel() }
        if (live_tiem_of_start_top.visibility == View.VISIBLE) {
            live_tiem_of_start_top.visibility = View.GONE
        }
        if (live_tiem_of_start_all.visibility == View.VISIBLE) {
            live_tiem_of_start_all.visibility = View.GONE
        }
    }


    /**
     * 全屏时先切回竖屏
     */
    override fun onBackPressed(): Boolean {

        // Only a full-screen player is turned back to portrait; the returned flag tells the caller
        // which case happened.
        if (playview.isFullScreen()) {
            playview.setOrientationPortrait()
            return false
        }
        return true
    }


    /**
     * These three helpers format playTime - currentTime; they give negative parts once playTime
     * has passed.
     */
    fun getTimeStr(currentTime: Long, playTime: Long): String? {
        var time: Long = playTime - currentTime
        return formatDuring(time)
    }

    fun getTimeDayStr(currentTime: Long, playTime: Long): String? {
        var time: Long = playTime - currentTime
        return formatDuringDay(time)
    }

    fun getTimeHoursStr(currentTime: Long, playTime: Long): String? {
        val time: Long = playTime - currentTime
        return formatDuringHours(time)
    }


    /**
     * Splits milliseconds into days, hours, minutes and seconds with integer division and
     * remainder. For example, 90061000 ms gives 1 day, 3661000 left gives 1 hour, 61000 gives 1
     * minute and 1000 gives 1 second.
     */
    fun formatDuring(mss: Long): String? {
        val days = mss / (1000 * 60 * 60 * 24)
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
        val seconds = mss % (1000 * 60) / 1000
        return days.toString() + " 天 " + hours + " 小时 " + minutes + " 分钟 " + seconds + " 秒 "
    }

    /**
     * Whole days only; 90061000 ms gives 1.
     */
    fun formatDuringDay(mss: Long): String? {
        val days = mss / (1000 * 60 * 60 * 24)
        return "$days 天 "
    }

    /**
     * Same split as formatDuring without days. Hours wrap at 24, so 90061000 ms gives 1 hour 1
     * minute 1 second.
     */
    fun formatDuringHours(mss: Long): String? {
        val hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
        val seconds = mss % (1000 * 60) / 1000
        return hours.toString() + " 小时 " + minutes + " 分钟 " + seconds + " 秒 "
    }


    companion object {

        /**
         * Keeps the given callback for the countdown's onFinish.
         */
        fun newInstance(callback: LiveFragmentCallback): LivePlayViewFragment {
            val fragment = LivePlayViewFragment()
            fragment.callback = callback
            return fragment
        }
    }


}
