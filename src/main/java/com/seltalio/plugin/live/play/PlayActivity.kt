/*
 * Plays a single video in a PlayView. The URL is read from the launching intent's extra under TAG
 * during creation. Playback starts in onStart, landscape orientation is applied on resume, and the
 * video is destroyed on stop.
 */
package com.seltalio.plugin.live.play

import android.content.Context
import android.os.Bundle

import com.seltalio.plugin.afinal.activity.BaseActivity
import com.seltalio.plugin.live.lmnview.PlayView
import com.evribex.app.R

class PlayActivity : BaseActivity() {

    var context: Context? = null
    /**
     * This value is kept only when reading the intent extra throws.
     */
    var url = "http://cdn1.video.example/chapters/001420-1.mp4"
    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        try {
            url = intent.getStringExtra(TAG).toString()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()

        // Playback starts again from url each time the activity becomes visible, pairing with
        // destroyVideo in doStopEvent.
        findViewById<PlayView>(R.id.playview)!!.playVideo(url)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_paly
    }

    override fun doResumeEvent() {
        super.doResumeEvent()
        findViewById<PlayView>(R.id.playview)!!.setOrientationLandscape()
    }


    override fun doStopEvent() {
        super.doStopEvent()
        if (findViewById<PlayView>(R.id.playview)!! != null) {
            findViewById<PlayView>(R.id.playview)!!.destroyVideo()
        }
    }
}
