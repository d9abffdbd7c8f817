/*
 * Starts a background thread that runs logcat for error-level lines from the current time onward,
 * handing the command, this collector and the PostHog client to a DispatchTask. A companion-level
 * running flag, shared by all instances, keeps start2 from launching a second reader. stop
 * interrupts the thread when config's H?.z is false, and otherwise calls start2 with the stored
 * client.
 */
package app.telemetry

import analytics.AuthProvider
import analytics.PostHogClientImpl
import dispatch.DispatchTask
import java.text.SimpleDateFormat
import java.util.Locale
import l6.c_2

/**
 * Logcat integration
 *
 * Reads error-level logcat output on a background thread for the given PostHog client
 */
internal class LogcatCollector(
    private val config: c_2
) : AuthProvider {

    /**
     * Volatile so writes here are visible to other threads.
     */
    @Volatile
    private var stopped = false
    private var thread: Thread? = null
    private var postHog: PostHogClientImpl? = null

    override fun start2(postHog: PostHogClientImpl) {
        this.postHog = postHog

        if (isRunning()) {
            return
        }

        // A null H counts as enabled; only an explicit false skips the start.
        if (!(config.H?.z ?: true)) {
            return
        }

        running = true

        val command = ArrayList<String>()
        command.add("logcat")
        command.add("-v")
        command.add("threadtime")

        //collect only error level logs
        command.add("*:E")
        // -T with a timestamp makes logcat print only lines from that moment on, skipping older
        // buffered output.
        command.add("-T")
        command.add(
            SimpleDateFormat(
                "MM-dd HH:mm:ss.SSS", Locale.ROOT
            ).format(config.I.currentTimeMillis())
        )

        stopped = false
        // Any earlier thread is interrupted before a new one replaces it; errors from interrupt
        // are ignored.
        thread?.run {
            try {
                interrupt()
            } catch (ignored: Throwable) {
            }
        }
        thread = Thread(DispatchTask(command, 21, this, postHog))
        thread?.start()
    }

    override fun stop() {
        val logcatEnabled = config.H?.z ?: true
        if (!logcatEnabled) {
            running = false
            stopped = false
            thread?.run {
                try {
                    interrupt()
                } catch (ignored: Throwable) {
                }
            }
        } else {
            val postHog = this.postHog
            if (postHog != null) {
                //start logcat thread again
                start2(postHog)
            }
        }
    }

    private fun isRunning(): Boolean {
        return running
    }

    companion object {
        /**
         * Volatile and in the companion, so one flag is shared by every thread and instance.
         */
        @Volatile
        private var running: Boolean = false
    }
}
