package app.lifecycle

import io.reactivex.functions.Consumer
import logging.Logger

/**
 * The callbacks of the orders refresh on return to the foreground; [kind] selects one: 0 takes the
 * result, 1 and 2 log a failed refresh of the active and of the completed orders.
 */
class SyncConsumer(private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            1 -> Logger.error(value as Throwable) { "Failed to refresh active orders" }
            2 -> Logger.error(value as Throwable) { "Failed to refresh completed orders" }
        }
    }
}
