/*
 * Maps a status id string to the Order.Status entry whose id matches it ignoring case, and throws
 * RuntimeException naming the id when none does.
 */
package app.delivery.model

import ru.mibetec.model.order.local.Order

object OrderStatusParser {
    fun parseStatus(id: String): Order.Status {
        val status = Order.Status.entries.firstOrNull { x ->
            x.id.equals(id, ignoreCase = true)
        }

        if (status == null) {
            throw RuntimeException("unknown order status: $id")
        }
        return status
    }
}
