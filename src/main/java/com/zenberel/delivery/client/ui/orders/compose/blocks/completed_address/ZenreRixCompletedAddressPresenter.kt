/*
 * Turns the completed-address block into view state: buildViewModel ignores settings, data and
 * calculation, and refreshView forwards the stored address to the view through viewState.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixCompletedAddressPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.CompletedAddress,
) : MvpZenreRixBlockPresenter<CompletedAddressView, ZenreRixCompletedAddressViewModel>(form) {

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ): ZenreRixCompletedAddressViewModel {
        // The address is read from the block passed to the constructor, not from the form, so a
        // null calculation has no effect here.
        return ZenreRixCompletedAddressViewModel(block.address)
    }

    override fun refreshView(viewModel: ZenreRixCompletedAddressViewModel) {
        viewState.setAddress(viewModel.address)
    }
}
