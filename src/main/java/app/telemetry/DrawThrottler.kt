/*
 * Limits a task to one run per one-second interval, timed with the date provider's nanosecond
 * clock. run either executes the task at once through runThrottled or posts a delayed wrapper via
 * the Android Handler in handler.b_4. An atomic pending flag, cleared only when runThrottled
 * finishes, lets one run be claimed at a time; other calls are dropped.
 */
package app.telemetry

import android.os.Handler
import com.posthog.internal.PostHogDateProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.impl.load.kotlin.c_2
import tasks.IndexedRunnable

internal class DrawThrottler(
    val handler: c_2,
    val dateProvider: PostHogDateProvider,
) {

    private val intervalNanos = TimeUnit.MILLISECONDS.toNanos(1000)
    private var lastRunNanos = 0L
    private val pending = AtomicBoolean(false)

    // Runs at most once per interval; a call inside the interval is deferred to its end
    fun run(runnable: Runnable) {
        val pending = pending
        // Example: a last run 300 ms ago gives 300,000,000 ns elapsed, under the interval, so the
        // task is posted with a 700 ms delay.
        val elapsedNanos = dateProvider.nanoTime() - lastRunNanos
        if (elapsedNanos >= intervalNanos) {
            // getAndSet claims the pending slot atomically; if a deferred run already holds it,
            // this call is dropped.
            if (!pending.getAndSet(true)) {
                runThrottled(runnable)
            } else {
                // drop
            }
        } else {
            if (!pending.getAndSet(true)) {
                val t = IndexedRunnable(1, this, runnable)
                (handler.b_4 as Handler).postDelayed(
                    t,
                    TimeUnit.NANOSECONDS.toMillis(intervalNanos - elapsedNanos)
                )
            }
        }
    }

    fun runThrottled(runnable: Runnable) {
        val pending = pending
        try {
            // Stamped before running, so the interval counts from each run's start.
            lastRunNanos = dateProvider.nanoTime()
            runnable.run()
        } finally {
            // Cleared in finally so a throwing runnable still frees the slot for later calls.
            pending.set(false)
        }
    }

}
