/*
 * Keeps page names in two companion fields shared by every instance, both starting as "". Each
 * time an activity of a different class resumes, currentName moves into fromName, e.g. A then B
 * gives fromName A and currentName B, and going back to A swaps them. Resuming the same class
 * again changes nothing. Same-named classes from different packages count as one.
 */
package com.evribex.app.sensors.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The page names the analytics events carry: the screen on top now and the one before it. App
 * registers it for the activities' lifecycle.
 */
class SensorsKit : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.simpleName != currentName) {
            fromName = currentName
            currentName = activity.javaClass.simpleName
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        var fromName = ""
        var currentName = ""
    }
}
