/*
 * Holds the current payment choice and drives PaymentMethodSelectView. The confirm button starts
 * enabled only if a type was preselected and becomes enabled on any pick. Confirm and add-card are
 * passed to the listener, cast to ZenreRixPaymentFragment, before the view is asked to collapse.
 * Exit happens only after the view reports it has collapsed.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import app.localization.Strings
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodSelectPresenter(
    val paymentTypes: ArrayList<PaymentType>,
    var selectedPaymentType: PaymentType?,
    var selectedBankCardId: Int?,
    val orderPaymentProvider: OrderPaymentProvider?,
    val strings: Strings,
    val listener: PaymentMethodSelectMarker
) : BaseMvpPresenter<PaymentMethodSelectView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.tab_payment_method_title))
        viewState.setButtonText(strings.getString(R.string.save))
        viewState.showPaymentMethods(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider)
        viewState.setConfirmButtonEnabled(selectedPaymentType != null)
    }

    fun paymentMethodSelected(paymentMethod: PaymentType, bankCardId: Int?) {
        selectedPaymentType = paymentMethod
        selectedBankCardId = bankCardId
        viewState.setConfirmButtonEnabled(true)
    }

    /**
     * The !! depends on the confirm button being enabled only once selectedPaymentType is set; the
     * listener must be a ZenreRixPaymentFragment or the cast throws.
     */
    fun confirmClick() {
        (listener as ZenreRixPaymentFragment).presenter.paymentTypeSelected(selectedPaymentType!!, selectedBankCardId)
        viewState.collapse()
    }

    fun addBankCardClick() {
        (listener as ZenreRixPaymentFragment).presenter.onAddBankCardClicked()
        viewState.collapse()
    }

    fun onClickOutside() {
        viewState.collapse()
    }

    /**
     * Dismissal waits for the collapse animation to finish, so every close path here runs through
     * collapse first.
     */
    fun onViewCollapsed() {
        viewState.exit()
    }
}
