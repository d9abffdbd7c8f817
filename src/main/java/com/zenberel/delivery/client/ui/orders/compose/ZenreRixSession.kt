/*
 * Keeps the order form for one origin and reference order, fetching it from ZenreRixProvider and
 * caching it once fetched. A shared companion list holds the sessions. ZenreRixActivity searches
 * that list by origin and raw order id before deciding whether to restore its state.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.zenrerix.ZenreRixProvider
import app.delivery.model.OrderIdParams
import io.reactivex.Single
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

class ZenreRixSession(
    val origin: ZenreRixOrigin,
    val referenceOrderId: OrderIdParams?,
    private val zenreRixProvider: ZenreRixProvider
) {
    private lateinit var form: ZenreRixForm

    /**
     * When nothing is cached yet, this blocks the calling thread on the provider. If the load
     * fails, blockingGet throws and nothing is cached.
     */
    fun getForm(): ZenreRixForm {
        if (!isFormLoaded) {
            form = loadForm().blockingGet()
        }
        return form
    }

    val isFormLoaded: Boolean
        get() = ::form.isInitialized

    fun loadForm(): Single<ZenreRixForm> {
        return zenreRixProvider
            .zenreRix(origin, referenceOrderId)
            .doOnSuccess { form = it }
    }

    companion object {
        /**
         * A static, unsynchronized list shared by all callers in the process.
         */
        val sessions = arrayListOf<ZenreRixSession>()

        fun findSession(origin: ZenreRixOrigin, referenceOrderId: Long?): ZenreRixSession? {
            // Compares the raw id rather than the OrderIdParams object. A null argument matches a
            // session that has no reference order.
            return sessions.firstOrNull { it.origin == origin && it.referenceOrderId?.id == referenceOrderId }
        }
    }
}
