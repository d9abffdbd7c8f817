package ru.mibetec.model.compose_order

import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

/** Creates or restores the order form of an origin and keeps it in the form cache. */
interface ZenreRixFormProvider {

    fun acquireZenreRixForm(origin: ZenreRixOrigin, referenceOrderId: Order.Id?): Single<ZenreRixForm>

    fun storeReferenceOrder(origin: ZenreRixOrigin, referenceOrderId: Order.Id?): Completable

    fun saveZenreRixForm(form: ZenreRixForm): Completable
}
