/*
 * Presents the fixed-insurance block. buildViewModel builds the text from settings alone, using
 * the injected Strings and MoneyFormatter, and refreshView sends the resulting title and
 * description to the view's displayText.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings
import money.format.MoneyFormatter

class ZenreRixFixedInsurancePresenter(
    form: ZenreRixForm,
    private val strings: Strings,
    private val currencyFormatUtils: MoneyFormatter,
) : MvpZenreRixBlockPresenter<ZenreRixFixedInsuranceMvpView, ZenreRixFixedInsuranceViewModel>(form) {

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ): ZenreRixFixedInsuranceViewModel {
        // data and calculation are not read, so a null calculation still produces full text; the
        // text changes only when settings do.
        return ZenreRixFixedInsuranceViewModel(settings, strings, currencyFormatUtils)
    }

    override fun refreshView(viewModel: ZenreRixFixedInsuranceViewModel) {
        viewState.displayText(viewModel.title, viewModel.description)
    }
}
