/*
 * Accepts each item, null included, and ChatStateMapper uses it to drop combined results.
 */
package app.messaging

import io.reactivex.functions.Consumer

/**
 * A no-op consumer.
 */
class PushTokenSource : Consumer<Any?> {
    override fun accept(t: Any?) {
    }
}
