/*
 * One callable that serves in four roles, chosen by kind. It can act as a predicate testing
 * whether a session belongs to the bound origin and reference order. Otherwise it logs the
 * success, failure or subscription of a form load under the ZenreRixProvider tag.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.delivery.model.OrderIdParams
import logging.Logger as Logger2
import io.reactivex.disposables.Disposable
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/**
 * Callback bound to one origin and reference order: [kind] 0 matches a session,
 * 1 logs a loaded form, 2 logs an error, any other value logs a subscription.
 */
class ZenreRixCallback(
    private val origin: ZenreRixOrigin,
    private val referenceOrderId: OrderIdParams?,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Each branch casts its input to the type it expects, so a value of another type
                // throws ClassCastException.
                val session = value as ZenreRixSession
                // This branch returns a Boolean, while the other branches return Unit.
                return session.origin == origin && session.referenceOrderId == referenceOrderId
            }
            1 -> {
                val form = value as ZenreRixForm
                Logger2.debug("ZenreRixProvider") { "Success: origin=$origin, referenceOrderId=$referenceOrderId, form=$form" }
                return Unit
            }
            2 -> {
                val error = value as Throwable
                Logger2.error(error, "ZenreRixProvider") { "Error: origin=$origin, referenceOrderId=$referenceOrderId, error=$error" }
                return Unit
            }
            else -> {
                // Only the type is checked; the disposable itself is not used.
                value as Disposable
                Logger2.debug("ZenreRixProvider") { "Subscribe: origin=$origin, referenceOrderId=$referenceOrderId" }
                return Unit
            }
        }
    }
}
