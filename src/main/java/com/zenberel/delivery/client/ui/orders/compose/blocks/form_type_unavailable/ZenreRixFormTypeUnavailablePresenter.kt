/*
 * Turns a FormTypeUnavailable block into a view model holding the block's title and subtitle, then
 * forwards both to the view. The form is handed to MvpZenreRixBlockPresenter. The block and
 * strings are kept only here, and strings is never read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import app.localization.Strings
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixFormTypeUnavailablePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.FormTypeUnavailable,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<FormTypeUnavailableView, ZenreRixFormTypeUnavailableViewModel>(form) {

    /**
     * Settings, data and a possibly null calculation are all ignored, so the result depends only
     * on the block.
     */
    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixFormTypeUnavailableViewModel {
        return ZenreRixFormTypeUnavailableViewModel(block.title, block.subtitle)
    }

    override fun refreshView(viewModel: ZenreRixFormTypeUnavailableViewModel) {
        // Title is set first, then subtitle, each from the matching view model field.
        viewState.setTitle(viewModel.title)
        viewState.setSubtitle(viewModel.subtitle)
    }
}
