/*
 * Counts app launches from activity lifecycle callbacks. Stop records whether the stopped activity
 * was the root or top activity of the app's first task, and which class stopped; pause records
 * which class paused. On start, a launch is counted only if the started class matches those
 * records and the stop was at task root. The first launch stores both dates and sends
 * AppLaunchedEvent(true) and FirstVisitEvent. Later launches count only once the configured delay
 * has passed since previousLaunchDate. Dates persist through AppLaunchDates, so they outlive the
 * process.
 */
package applaunch

import app.analytics.Analytics
import android.app.Activity
import app.analytics.events.AppLaunchedEvent
import app.analytics.events.FirstVisitEvent
import org.joda.time.Duration
import ru.mibetec.base.utils.SimpleActivityLifecycleCallbacks

class ActivityLifecycleTracker(
    private val launchDates: AppLaunchDates
) : SimpleActivityLifecycleCallbacks() {

    /**
     * Starts true so the first start after creation can count without a prior stop.
     */
    private var isTaskRootActivity = true
    private var pausedActivityClass: Class<out Activity>? = null
    private var stoppedActivityClass: Class<out Activity>? = null

    @Suppress("MaxLineLength")
    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        // Falls back to true when there is no app task or it has no taskInfo.
        isTaskRootActivity = launchDates.manager
            .appTasks
            .firstOrNull()
            ?.taskInfo
            ?.let { taskInfo ->
                activity.componentName == taskInfo.origActivity || activity.componentName == taskInfo.topActivity
            }
            ?: true
        stoppedActivityClass = activity.javaClass
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        pausedActivityClass = activity.javaClass
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // A launch is considered only when the started activity is the one last stopped and paused
        val isReturnedToInitialActivity = (stoppedActivityClass == null || stoppedActivityClass == activity.javaClass) &&
                (pausedActivityClass == null || pausedActivityClass == activity.javaClass)
        if (isReturnedToInitialActivity && isTaskRootActivity) {
            val now = launchDates.clock.now()
            val previousFirstLaunchDate = launchDates.firstLaunchDate
            if (previousFirstLaunchDate == null) {
                launchDates.firstLaunchDate = now
                launchDates.previousLaunchDate = now
                Analytics.trackEvent(AppLaunchedEvent(true))
                Analytics.trackEvent(FirstVisitEvent())
            } else {
                val previousPreviousLaunchDate = launchDates.previousLaunchDate
                // With no stored previous date, elapsed time is zero, so the launch counts only
                // when the delay is zero.
                val prevPrevLaunchDate = previousPreviousLaunchDate ?: now
                val timeElapsedSinceLastLaunch = Duration(prevPrevLaunchDate, now)
                val appLaunchDelay = launchDates.getAppLaunchedDelay()
                // Enough time must elapse for the launch to counted
                if (timeElapsedSinceLastLaunch >= appLaunchDelay) {
                    // Only counted launches move the reference point: with a 30-minute delay,
                    // returns at 10 and 20 minutes are not counted, but one at 31 minutes is.
                    launchDates.previousLaunchDate = now
                    Analytics.trackEvent(AppLaunchedEvent(false))
                }
            }
        }
    }

    /**
     * Reads the delay in minutes from client config; a missing or non-numeric entry gives zero, so
     * every qualifying start counts, and "90" gives 90 minutes.
     */
    private fun AppLaunchDates.getAppLaunchedDelay(): Duration {
        return appConfigProvider
            .getAppClientConfig()
            .entries["app_launched_delay_minutes"]
            ?.toLongOrNull()
            ?.let { Duration.standardMinutes(it) }
            ?: Duration.ZERO
    }
}
