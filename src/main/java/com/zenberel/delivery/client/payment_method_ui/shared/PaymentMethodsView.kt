/*
 * Moxy view contract through which a presenter pushes payment method items to the screen.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import moxy.MvpView
import paymentmethods.PaymentMethodItem

interface PaymentMethodsView : MvpView {
    fun setItems(items: List<PaymentMethodItem>)

    enum class Mode { SELECT }
}
