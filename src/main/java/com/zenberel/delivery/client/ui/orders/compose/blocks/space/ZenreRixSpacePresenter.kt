/*
 * Supplies the spacer block's view model from its ZenreRixBlock.Space configuration only.
 * Settings, data and calculation are ignored, so every rebuild yields the same values. refreshView
 * splits the model into three view calls for height, line color and start margin.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixSpacePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Space,
) : MvpZenreRixBlockPresenter<ZenreRixSpaceMvpView, ZenreRixSpaceViewModel>(
    form
) {
    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSpaceViewModel {
        return ZenreRixSpaceViewModel(
            block.heightDp,
            block.color,
            block.marginStartWidthDp,
            block.marginColor
        )
    }

    override fun refreshView(viewModel: ZenreRixSpaceViewModel) {
        viewState.setHeight(viewModel.heightDp)
        viewState.setColor(viewModel.color)
        // Width and color are passed together because the view hides the strip when either one is
        // zero.
        viewState.setMarginStart(viewModel.marginStartWidthDp, viewModel.marginColor)
    }
}
