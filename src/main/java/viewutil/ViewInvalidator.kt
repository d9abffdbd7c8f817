/*
 * Runs an action on an AboutLogger chosen by mode: 0 stops it, 1 stops it only if started, and any
 * other mode posts an invalidate to every tracked view.
 */
package viewutil

import android.view.View
import com.posthog.internal.I_2

class ViewInvalidator : Runnable {
    val target: AboutLogger
    val mode: Int

    constructor(target: AboutLogger, mode: Int) {
        this.target = target
        this.mode = mode
    }

    constructor(target: AboutLogger, tag: I_2, message: String) : this(target, 1)

    override fun run() {
        when (mode) {
            0 -> target.stop()
            1 -> if (target.isStarted) target.stop()
            else -> for (view in target.trackedViews.keys) {
                view.postInvalidate()
            }
        }
    }
}
