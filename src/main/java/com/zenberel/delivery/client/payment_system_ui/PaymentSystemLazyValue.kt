/*
 * Provides the payment-system fragment's two lazy values: kind 0 reads the flow parameters
 * argument, and any other kind takes the presenter from the provider.
 */
package com.zenberel.delivery.client.payment_system_ui

/** Lazy values of [PaymentSystemFragment], selected by [kind]. */
class PaymentSystemLazyValue<T>(val fragment: PaymentSystemFragment, val kind: Int) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            0 -> fragment.requireArguments().get("parameters") as PaymentSystemView.FlowParameters
            else -> fragment.presenterProvider.get() as PaymentSystemPresenter
        } as T
    }
}
