/*
 * Supplies the payment-method fragment's lazily computed values and callbacks, one per kind
 * number: fragment arguments, the parent marker, the list adapter and the presenter. Kind 6 builds
 * the adapter around a nested kind-8 instance, and invoking that instance forwards the add-card
 * click to the presenter.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import android.os.Parcelable
import callbacks.FragmentCallback
import paymentmethod.list.PaymentMethodsAdapter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/** Lazy values and callbacks of [PaymentMethodsFragment], selected by [kind]. */
class PaymentMethodsLazyValue<T>(val fragment: PaymentMethodsFragment, val kind: Int) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Kinds 0 and 1 throw when their argument is missing or has another type, while kinds 2 to
        // 4 yield null instead. The final cast to T is unchecked, so the caller's T must match the
        // kind.
        return when (kind) {
            0 -> fragment.requireArguments().getSerializable("mode") as PaymentMethodsView.Mode
            1 -> fragment.requireArguments().getSerializable("paymentTypes") as ArrayList<PaymentType>
            2 -> fragment.requireArguments().getSerializable("selectedPaymentType") as? PaymentType
            3 -> fragment.requireArguments().getSerializable("selectedBankCardId") as? Int
            4 -> fragment.requireArguments().getParcelable<Parcelable>("orderPaymentProvider") as? OrderPaymentProvider
            5 -> fragment.requireParentFragment() as PaymentMethodMarker
            6 -> PaymentMethodsAdapter(PaymentMethodsLazyValue<Unit>(fragment, 8), FragmentCallback(fragment, 6))
            7 -> fragment.presenterProvider.get() as PaymentMethodsPresenter
            else -> {
                fragment.presenter.addBankCardClick()
                Unit
            }
        } as T
    }
}
