/*
 * Supplies a subtitle block with fixed text. The view model holds only the block's text, and
 * refreshView hands it to the Moxy view state, which passes it to the fragment's setText.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixSubtitlePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Subtitle
) : MvpZenreRixBlockPresenter<ZenreRixSubtitleMvpView, ZenreRixSubtitleViewModel>(form) {

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSubtitleViewModel {
        // Settings, data and calculation are ignored, so the text never changes with the form
        // state.
        return ZenreRixSubtitleViewModel(block.text)
    }

    override fun refreshView(viewModel: ZenreRixSubtitleViewModel) {
        viewState.setText(viewModel.text)
    }
}
