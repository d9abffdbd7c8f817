/*
 * Reads the payment-selection fragment's argument bundle and looks up its parent listener and
 * presenter, each on first access, and caches the result. Nullable values use safe casts, so a
 * missing or wrongly typed entry becomes null. The payment type list and listener use hard casts
 * and throw on first read if absent or of another type.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import android.os.Parcelable
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/**
 * Lazily resolves the arguments, the listener and the presenter of [PaymentMethodSelectFragment].
 */
class PaymentMethodSelectArgumentProvider(private val fragment: PaymentMethodSelectFragment) {

    /**
     * Throws unless the fragment is nested in a parent fragment that implements
     * PaymentMethodSelectMarker.
     */
    val listener: PaymentMethodSelectMarker by lazy {
        fragment.requireParentFragment() as PaymentMethodSelectMarker
    }

    val paymentTypes: ArrayList<PaymentType> by lazy {
        // Unchecked generic cast: only ArrayList is checked, not the element type, and a missing
        // key throws.
        fragment.requireArguments().getSerializable("paymentTypes") as ArrayList<PaymentType>
    }

    val selectedPaymentType: PaymentType? by lazy {
        fragment.requireArguments().getSerializable("selectedPaymentType") as? PaymentType
    }

    val selectedBankCardId: Int? by lazy {
        // Boxed Int is Serializable, so the card id travels under getSerializable and an absent
        // key gives null.
        fragment.requireArguments().getSerializable("selectedBankCardId") as? Int
    }

    val orderPaymentProvider: OrderPaymentProvider? by lazy {
        fragment.requireArguments().getParcelable<Parcelable>("orderPaymentProvider") as? OrderPaymentProvider
    }

    /**
     * Resolved from the fragment's viewModelProvider only on first read, so reading it before that
     * provider is ready fails then.
     */
    val presenter: PaymentMethodSelectPresenter by lazy {
        fragment.viewModelProvider.get() as PaymentMethodSelectPresenter
    }
}
