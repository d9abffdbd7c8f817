/*
 * Each lifecycle callback of the application funnels into one private log method, which writes the
 * event name and the activity's simple class name to GalvenorLogger only while isEnabled is true.
 * The flag can change at any time; calls made while it is false are dropped, not kept for later.
 */
package app.galvenor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger

/** Logs the activities' lifecycle to the Galvenor log while [isEnabled]. */
class AboutLogger : Application.ActivityLifecycleCallbacks {

    /**
     * Starts false, so nothing is logged until a caller sets it. It is read again on every
     * callback.
     */
    var isEnabled = false

    private fun log(activity: Activity, event: String) {
        // The tag is this callback object. A line reads like "onActivityStarted: " followed by the
        // activity's simple class name.
        if (isEnabled) GalvenorLogger.d(this, "$event: ${activity.javaClass.simpleName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "onActivityCreated")

    override fun onActivityStarted(activity: Activity) = log(activity, "onActivityStarted")

    override fun onActivityResumed(activity: Activity) = log(activity, "onActivityResumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "onActivityPaused")

    override fun onActivityStopped(activity: Activity) = log(activity, "onActivityStopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "onActivitySaveInstanceState")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "onActivityDestroyed")
}
