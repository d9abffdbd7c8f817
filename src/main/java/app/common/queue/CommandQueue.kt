package app.common.queue

import android.os.Handler
import android.os.Looper
import app.nav.Callback
import app.navigation.BaseNavigator

/**
 * Holds the navigator that applies navigation commands, and the batches that arrive while none is
 * attached. Batches are posted to [handler], so they run on the main thread.
 *
 * @param capacity Initial capacity of [pendingCommands].
 */
class CommandQueue(capacity: Int) {

    /** Main-thread handler that command batches are posted to. */
    val handler: Handler = Handler(Looper.getMainLooper())

    /** The attached navigator, or null when none is attached. */
    var navigator: Any? = null

    /** Batches that arrived while no navigator was attached, in arrival order. */
    val pendingCommands = ArrayList<Array<out Callback>>(capacity)

    /** Attaches [navigator] (null detaches it) and applies the batches that waited for one, in order. */
    fun setNavigator(navigator: BaseNavigator?) {
        this.navigator = navigator
        while (navigator != null && pendingCommands.isNotEmpty()) {
            navigator.applyCommands(pendingCommands.removeAt(0) as Array<Callback>)
        }
    }
}
