package app.zenrerix

import app.delivery.model.OrderIdParams
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

/**
 * Gives the order form of an origin (a new order, or the edit or repeat of an order), prepares
 * the stored form before the form screen opens, keeps it between screens and resets it.
 */
interface ZenreRixProvider {

    fun zenreRix(origin: ZenreRixOrigin, referenceOrderId: OrderIdParams?): Single<ZenreRixForm>

    fun prepareOrder(origin: ZenreRixOrigin, orderIdParams: OrderIdParams): Completable

    fun resetForm(origin: ZenreRixOrigin, referenceOrder: Order.Id?): Completable

    fun persistForm(form: ZenreRixForm)
}
