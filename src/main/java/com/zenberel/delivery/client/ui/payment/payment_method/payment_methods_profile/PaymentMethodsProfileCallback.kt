/*
 * Routes one untyped result to the presenter: kind 0 takes it as the card id to remove, and any
 * other kind takes it as a card-binding step; a result of the wrong type fails the cast.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType

class PaymentMethodsProfileCallback(val fragment: PaymentMethodsProfileFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> fragment.createPresenter().onBankCardRemoveClick(result as Int)
            else -> fragment.createPresenter().bankCardBindingResultReceived(result as BankCardBindingStepType)
        }
    }
}
