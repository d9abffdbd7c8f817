/*
 * Connects the client phone block to the shared order form: edits go straight to the form.
 * buildViewModel makes a ClientPhoneViewModel from the data and calculation it is given, and
 * refreshView pushes that model's three fields to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter

class ZenreRixClientPhonePresenter(
    form: ZenreRixForm,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<ClientPhoneView, ClientPhoneViewModel>(form) {

    /**
     * The phone is passed to form.changeClientPhone as is. Unlike the cargo block, no comparison
     * with the current data is made here.
     */
    fun onClientPhoneChanged(clientPhone: String) {
        form.changeClientPhone(clientPhone)
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ClientPhoneViewModel {
        return ClientPhoneViewModel(
            data,
            calculation,
            strings
        )
    }

    /**
     * Every field is pushed on each call, so a null error also reaches the view and clears any
     * earlier message.
     */
    override fun refreshView(viewModel: ClientPhoneViewModel) {
        viewState.displayClientPhone(viewModel.clientPhone)
        viewState.displayClientPhoneError(viewModel.clientPhoneError)
        viewState.setPhoneHint(viewModel.clientPhoneHint)
    }
}
