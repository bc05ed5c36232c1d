/*
 * Runs a course detail screen with a video player, two content tabs and buy, support and share
 * buttons. doCreateEvent wires the views and then starts two requests: one reports a view of the
 * course, and one loads the detail into databean. The detail response builds the tab fragments,
 * loads the cover image and sets the buy button's state. The buy, share and tab handlers all
 * depend on that response having arrived. setProtrait and setsetLandscape swap the player between
 * an embedded and a full-window layout, and the pause and destroy hooks pass through to the
 * player.
 */
package com.seltalio.plugin.live.jppx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.afinal.view.SimpleToolbar
import com.seltalio.plugin.live.UrlConfig
import com.seltalio.plugin.live.bean.ShareBean
import com.seltalio.plugin.live.jppx.bean.Chapter
import com.seltalio.plugin.live.jppx.bean.JpkDetailBean
import com.seltalio.plugin.live.jppx.bean.JpkDetailData
import com.seltalio.plugin.live.jppx.bean.UserCourseBean
import com.seltalio.plugin.live.jppx.view.RxJppxZxDialog
import com.seltalio.plugin.live.lmnview.JpkPlay
import com.seltalio.plugin.live.lmnview.LmnPlayer
import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.ActionManage
import com.evribex.app.R
import com.evribex.app.train.JpkPayActivity

class JppxDetailsActivity : BaseJppxDetailsActivity(), JpkPlay.OnCompletionListener, JpkPlay.OnLivePlayListen {
    override fun onTarkTiem() {

    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_jppx_details
    }

    override fun setProtrait() {
        hinView(true)
    }

    override fun setsetLandscape() {
        hinView(false)
    }


    /**
     * true shows the toolbar, tab bar, fragment container and bottom bar, and gives the player a
     * fixed height; false hides them all so the player can fill the parent.
     */
    fun hinView(h: Boolean) {
        findViewById<SimpleToolbar>(R.id.toolbar)!!.visibility = if (h) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_tab)!!.visibility = if (h) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.fragment)!!.visibility = if (h) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.bton)!!.visibility = if (h) View.VISIBLE else View.GONE
        if (!h) {
            // In landscape the player fills the whole RelativeLayout, because its siblings were
            // just set to GONE.
            var pLayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            findViewById<JpkPlay>(R.id.playview)!!.layoutParams = pLayoutParams
        } else {
            // In portrait the height comes from the dimen211dp resource, so the player sits as a
            // band above the tabs.
            var pLayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.dimen211dp));
            pLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            findViewById<JpkPlay>(R.id.playview)!!.layoutParams = pLayoutParams
        }
    }


    /**
     * The whole detail object is passed to the payment screen as a JSON string under the key
     * "JpkPayActivity".
     */
    override fun go_Bay() {
        var intent = Intent(this, JpkPayActivity::class.java);
        intent.putExtra("JpkPayActivity", Gson().toJson(databean))
        startActivity(intent)
    }

    /**
     * The study request for this course and chapter goes out first. The callback does not look at
     * the response contents: it hides the cover image and starts the chapter's video, titled with
     * the chapter name and using the course cover as the poster.
     */
    override fun startVoido(bean: Chapter) {
        Kalle.get(UrlConfig.userCourseStudy).param("courseId", courseId).param("chapterId", bean.id)
                .perform(object : SimpleCallback<UserCourseBean>() {
            override fun onResponse(response: SimpleResponse<UserCourseBean, String>?) {
                findViewById<ImageView>(R.id.view_imageview)!!.visibility = View.GONE
                findViewById<JpkPlay>(R.id.playview)!!.playVideo(bean.video, bean.chapter_name, databean!!.cover_pic_url)
            }
        })
    }


    override fun getDetail(): JpkDetailData {
        return databean!!
    }

    override fun onCompletion(mediaPlayer: LmnPlayer?) {

    }

    /**
     * The dialog is created on the first tap of the support button and reused on later taps.
     */
    public var showDialog: RxJppxZxDialog? = null
    protected fun addFias() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * This default stays only if reading the intent extra below throws.
     */
    var courseId = "516"
    var context: Context? = null
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        // 保持屏幕常亮
        try {
            // Keep-screen-on failures are only logged, so the screen still opens.
            addFias();
        } catch (e: Exception) {
            ELog.d("LiveDetail 失败")
        }

        try {
            // The course id is read from the extra keyed by TAG and is used by both requests fired
            // at the end of this method.
            courseId = intent.getStringExtra(TAG).toString()
        } catch (ex: Exception) {
        }
        findViewById<SimpleToolbar>(R.id.toolbar)!!.get_title().text = "培训详情"
        frameLayout = findViewById(R.id.fragment)
        // Index 0 of the tab array maps to detalisFragment and index 1 to kcListFragment, as the
        // two click handlers below show.
        mTabs = arrayOf<TextView>(findViewById(R.id.tiweiqu)!!, findViewById(R.id.kechengjieshao)!!)

        mTabs!![0].setOnClickListener {
            val fragment = detalisFragment ?: return@setOnClickListener
            index = 0
            switchContent(fragment, R.id.fragment)
        }
        mTabs!![1].setOnClickListener {
            val fragment = kcListFragment ?: return@setOnClickListener
            index = 1
            switchContent(fragment, R.id.fragment)
        }
        findViewById<JpkPlay>(R.id.playview)!!.setListen(this)
        findViewById<JpkPlay>(R.id.playview)!!.setOnCompletionListener(this)

        findViewById<TextView>(R.id.tv_buy)!!.setOnClickListener {
            try {
                // Before the detail response arrives the tag is null. The cast then throws and is
                // caught, so a tap does nothing. After the response, only a true tag opens
                // payment.
                val isStart = findViewById<TextView>(R.id.tv_buy)!!.tag as Boolean
                if (isStart) {
                    go_Bay()
                }
            } catch (ex: Exception) {
            }
        }
        findViewById<TextView>(R.id.tv_kefu)!!.setOnClickListener {
            if (showDialog == null) {
                showDialog = RxJppxZxDialog(context, 1f, Gravity.BOTTOM)
                showDialog!!.setPhone("13000000000")
                showDialog!!.setName("培训助理")
                showDialog!!.show()
            } else showDialog!!.show()
        }

        //进入分享
        findViewById<TextView>(R.id.tv_share)!!.setOnClickListener {
            // Until the detail has loaded there is nothing to share, so the tap is ignored.
            val detail = databean ?: return@setOnClickListener
            val shareBean = ShareBean.Builder(detail.course_introduce)
                    .setId(detail.id.toString())
                    .setImageUrl(detail.cover_pic_url)
                    .setText(detail.course_abstract)
                    .setType("")
                    .setTitle(detail.course_name)
                    .build()
            ActionManage.builder().doIntentShareDetail(context!!, Gson().toJson(shareBean))
        }

        // putContent must run after courseId has been read above, or it reports the default id.
        putContent()
        getData()
    }

    /**
     * Fire-and-forget: the response body is ignored.
     */
    fun putContent() {
        Kalle.get(UrlConfig.userClickCount).param("id", courseId)
                .perform(object : SimpleCallback<PutContentBean>() {
            override fun onResponse(response: SimpleResponse<PutContentBean, String>?) {
            }
        })
    }

    var databean: JpkDetailData? = null
    fun getData() {
        Kalle.get(UrlConfig.JPK_Detail).param("id", courseId)
                .perform(object : SimpleCallback<JpkDetailBean>() {
            override fun onResponse(response: SimpleResponse<JpkDetailBean, String>?) {
                // An empty or failed response leaves databean null, the fragments unbuilt and the
                // buy tag unset, so every dependent handler stays inert.
                if (response?.succeed()?.data != null) {
                    databean = response?.succeed()?.data
                    // Fragments are built only after detail data arrives. The tab handlers and the
                    // share button do nothing until these and databean are set.
                    initFragment(R.id.fragment)
                    Glide.with(context!!).load(response.succeed().data.cover_pic_url).into(findViewById<ImageView>(R.id.view_imageview)!!)

                    // pay_status 1 greys out the button, relabels it and sets the tag to false, so
                    // taps never reach payment. Any other value sets the tag to true.
                    if (databean!!.pay_status == 1) {
                        findViewById<TextView>(R.id.tv_buy)!!.setText("已购买")
                        findViewById<TextView>(R.id.tv_buy)!!.setBackgroundColor(resources.getColor(R.color.cd8d8d8_b))
                        findViewById<TextView>(R.id.tv_buy)!!.tag = false
                    } else {
                        findViewById<TextView>(R.id.tv_buy)!!.tag = true
                    }
                }
            }
        })
    }


    override fun onBackPressed() {
        // Back from full screen first returns the player to portrait; only a second press leaves
        // the activity.
        if (findViewById<JpkPlay>(R.id.playview)!!.isFullScreen) {
            findViewById<JpkPlay>(R.id.playview)!!.setOrientationPortrait()
        } else
            super.onBackPressed()
    }


    override fun doPauseEvent() {
        super.doPauseEvent()
        // The video is paused whenever the activity pauses, so playback does not continue in the
        // background.
        findViewById<JpkPlay>(R.id.playview)!!.pauseVideo()
    }

    override fun doDestroyEvent() {
        // The player is released before the base class tears down the activity.
        if (findViewById<JpkPlay>(R.id.playview)!! != null) {
            findViewById<JpkPlay>(R.id.playview)!!.destroyVideo()
        }
        super.doDestroyEvent()
    }

}
