/*
 * Presents a title block whose view model is built only from the Title block passed in at
 * construction, so settings, data and calculation are ignored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixTitlePresenter(form: ZenreRixForm, private val block: ZenreRixBlock.Title) :
    MvpZenreRixBlockPresenter<TitleView, ZenreRixTitleViewModel>(form) {
    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixTitleViewModel = ZenreRixTitleViewModel(
        text = block.text,
        tip = block.tip
    )

    /**
     * The tip is forwarded even when null, and the fragment then hides the tip view and drops its
     * listener.
     */
    override fun refreshView(viewModel: ZenreRixTitleViewModel) {
        viewState.setText(viewModel.text)
        viewState.setTip(viewModel.tip)
    }
}
