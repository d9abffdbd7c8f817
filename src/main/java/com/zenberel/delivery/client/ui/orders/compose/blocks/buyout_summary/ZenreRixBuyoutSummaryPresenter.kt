/*
 * Connects the buyout summary block's view to the shared order form. buildViewModel turns the
 * order data and an optional calculation into preformatted strings. refreshView then passes all
 * nine of them to the view state, which replays them to the fragment. Typed back-payment details
 * go straight into the form through onBackPaymentInfoChanged, and the input only changes again
 * when refreshView next sends the stored text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import money.format.MoneyFormatter

class ZenreRixBuyoutSummaryPresenter(
    form: ZenreRixForm,
    private val strings: Strings,
    private val currencyFormatUtils: MoneyFormatter
) : MvpZenreRixBlockPresenter<ZenreRixBuyoutSummaryView, ZenreRixBuyoutSummaryViewModel>(form) {

    /**
     * Gets the full current text on each edit and stores it as the form's back-payment details; empty text is stored
     * as is.
     */
    fun onBackPaymentInfoChanged(backPaymentDetails: String) {
        form.changeBackpaymentDetails(backPaymentDetails)
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixBuyoutSummaryViewModel {
        // With a null calculation the view model gets no amounts and no details error, so the view
        // hides all three amount rows.
        return ZenreRixBuyoutSummaryViewModel(
            data = data,
            calculation = calculation,
            strings = strings,
            currencyFormatUtils = currencyFormatUtils,
        )
    }

    override fun refreshView(viewModel: ZenreRixBuyoutSummaryViewModel) {
        viewState.displayBuyoutAmount(viewModel.buyoutAmount)
        viewState.displayTakingAmount(viewModel.takingAmount)
        viewState.displayBackPaymentAmount(viewModel.backPaymentAmount)
        viewState.displayBackPaymentInfo(viewModel.backPaymentDetails)
        viewState.displayBackPaymentInfoError(viewModel.backPaymentDetailsError)

        viewState.setBuyoutLabel(viewModel.buyoutLabel)
        viewState.setTakingLabel(viewModel.takingLabel)
        viewState.setBackpaymentLabel(viewModel.backpaymentLabel)
        viewState.setDetailsHint(viewModel.detailsHint)
    }
}
