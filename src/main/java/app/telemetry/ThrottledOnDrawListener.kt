/*
 * Reacts to every view draw pass by calling onDrawCallback at once, then passing a task built from
 * this listener to a DrawThrottler, so the throttled work runs at most once per second.
 */
package app.telemetry

import android.view.View
import android.view.ViewTreeObserver
import app.compose.order.DispatchThunk
import com.posthog.internal.PostHogDateProvider
import kotlin.reflect.jvm.internal.impl.load.kotlin.c_2

internal class ThrottledOnDrawListener(
    view: View,
    mainHandler: c_2,
    dateProvider: PostHogDateProvider,
    private val onDrawCallback: () -> Unit,
    val onDrawThrottlerCallback: DispatchThunk,
) : ViewTreeObserver.OnDrawListener {
    private val throttler = DrawThrottler(mainHandler, dateProvider)

    override fun onDraw() {
        onDrawCallback()

        // A new task is built on each draw; the throttler drops it while another run is pending.
        val throttleTask = io.jaldafen.android.lib.wss.jwt.c_2(this, 9)
        throttler.run(throttleTask)

    }

}
