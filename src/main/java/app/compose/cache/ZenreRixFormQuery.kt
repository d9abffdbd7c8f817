/*
 * Loads one saved order form through Room's performBlocking, in read-only mode and outside a
 * transaction. It first reads the form row, looked up by origin and order id when orderId is set,
 * or by origin alone otherwise. It then reads the child rows keyed by that row's localId, and
 * returns the row only with those children attached.
 */
package app.compose.cache

import androidx.room.util.performBlocking
import common.PairLambda
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord

/**
 * Loads the stored form of [origin] (for [orderId] when one is given) with its child rows
 * (formerly ZenreRixLambda kind 0).
 */
@Suppress("UNCHECKED_CAST")
class ZenreRixFormQuery(
    val dao: ZenreRixFormDaoImpl,
    val origin: ZenreRixOrigin,
    val orderId: Long?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val database = dao.__db

        val entity = if (orderId != null) {
            performBlocking(
                database,
                true,
                false,
                ZenreRixFunction(dao, origin, orderId, 0)
            ) as ZenreRixFormRecord?
        } else {
            performBlocking(
                database,
                true,
                false,
                PairLambda(7, dao, origin)
            ) as ZenreRixFormRecord?
        }

        if (entity != null) {
            val requests = performBlocking(
                database,
                true,
                false,
                ComposeRequestFunction(entity.localId, dao, 1)
            ) as List<Any?>

            // A form with no child rows counts as missing and yields null.
            if (requests.isNotEmpty()) {
                entity.data.items = requests as List<Any>
                return entity
            }
        }

        return null
    }
}
