/*
 * Runs a blocking Room transaction on the database of the form DAO whenever the Action runs. With
 * an order id, it uses OrderFormTransaction with the origin and that id. Without one, it uses
 * OriginFormTransaction with the origin alone.
 */
package app.zenrerix

import androidx.room.util.performBlocking
import app.compose.cache.ZenreRixFormDaoImpl
import app.compose.cache.OrderFormTransaction
import app.delivery.model.OrderIdParams
import app.transactions.OriginFormTransaction
import io.reactivex.functions.Action
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

class ZenreRixSaveAction(val orderId: OrderIdParams?, val owner: ZenreRixRepository,
    val origin: ZenreRixOrigin) : Action {

    override fun run() {
        val dao = owner.dao
        val orderId = this.orderId
        val origin = this.origin
        if (orderId != null) {
            val id = orderId.id
            // The DAO must be the ZenreRixFormDaoImpl implementation, because its database field
            // is read directly.
            val formDao = dao as ZenreRixFormDaoImpl
            performBlocking(formDao.__db, false, true, OrderFormTransaction(formDao, origin, id))
        } else {
            val formDao = dao as ZenreRixFormDaoImpl
            performBlocking(formDao.__db, false, true, OriginFormTransaction(formDao, origin))
        }
    }
}
