/*
 * Forwards one value to the fragment's presenter as a one-argument function, cast by kind:
 * PaymentSystemBase for kind 0, String otherwise; a mismatched value throws ClassCastException.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import com.zenberel.delivery.client.payment_system_ui.PaymentSystemBase

class ZenreRixConfirmationFunction1(
    @JvmField val fragment: ZenreRixConfirmationFragment,
    @JvmField val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> fragment.presenter.paymentSystemFlowFinished(value as PaymentSystemBase)
            else -> fragment.presenter.linkClick(value as String)
        }
    }
}
