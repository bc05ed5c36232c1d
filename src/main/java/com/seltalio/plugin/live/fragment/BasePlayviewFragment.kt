/*
 * Gives player fragments two helpers: one turns a per-second byte count into a rate label, and the
 * other maps the current display rotation to an ActivityInfo orientation constant. The two work
 * independently, and only the orientation helper reads the attached activity's display.
 */
package com.seltalio.plugin.live.fragment

import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.Surface

import com.seltalio.plugin.afinal.fragment.BaseFragment

abstract class BasePlayviewFragment : BaseFragment() {

    /**
     * Picks a unit by range and truncates by integer division, so 1536 gives "1KB/s" and 2048
     * gives "2KB/s", while values below 1024 keep their raw number.
     */
    protected fun getFormatSize(size: Int): String {
        var data = ""
        val mSize = size.toLong()
        if (mSize in 0..1023) {
            data = "$mSize" + "Kb/s"
        } else if (mSize in 1024 until 1024 * 1024) {
            data = (mSize / 1024).toString()
            data += "KB/s"
        } else if (mSize in 1024 * 1024 until 1024 * 1024 * 1024) {
            data = (mSize / (1024 * 1024)).toString()
            data += "MB/s"
        }
        // Negative sizes, and sizes of 1024*1024*1024 or more, match no branch and return the
        // empty initial value.
        return data
    }

    fun getScreenOrientation() :Int{
        // activity!! throws if the fragment is not attached to an activity.
        val rotation = activity!!.windowManager.defaultDisplay.rotation
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val orientation: Int
        // if the device's natural orientation is portrait:
        orientation = if ((rotation == Surface.ROTATION_0
                        || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // Otherwise the device is treated as naturally landscape, so ROTATION_0 on a wide
            // tablet maps to LANDSCAPE and ROTATION_90 maps to PORTRAIT.
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        return orientation
    }
}
