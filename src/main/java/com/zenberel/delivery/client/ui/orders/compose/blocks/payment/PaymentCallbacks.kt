/*
 * Routes one untyped callback value to one of three presenter calls on the fragment, chosen by
 * kind: 0 passes an address index, 1 passes a link string, and any other value passes a
 * card-binding step.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType

class PaymentCallbacks(val fragment: ZenreRixPaymentFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.presenter.paymentAddressClick(p1 as Int)
            }

            1 -> {
                fragment.presenter.linkClick(p1 as String)
            }

            else -> {
                fragment.presenter.bankCardBindingResultReceived(p1 as BankCardBindingStepType)
            }
        }
    }
}
