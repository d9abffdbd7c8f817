/*
 * Presents the rearrange-address block: it sets the label on first attach, builds the address list
 * from the form's current data on click, and applies the reordered result back to the form.
 * Analytics events are sent when the screen opens, when points are removed and when the order
 * changes. The block keeps no view model state of its own, so building only returns a shared
 * instance and refreshing does nothing.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.analytics.Analytics
import app.analytics.events.RearrangeAddressRemoved
import app.analytics.events.RearrangeOpened
import app.analytics.events.RearrangeSuccess
import app.localization.Strings
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ru.mibetec.model.analytics.events.OrderFormEvents

class ZenreRixRearrangeAddressPresenter(
    form: ZenreRixForm,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<ZenreRixRearrangeAddressView, RearrangeAddressInstance>(form) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setText(strings[R.string.rearrange_address_text_open_screen])
    }

    fun onRearrangeAddressClicked() {
        // Every address starts with originalIndex equal to index, so the screen can report a move
        // as a difference between the two.
        val addresses = form.currentData.addresses
            .mapIndexed { i, it ->
                RearrangeAddressView.Parameters.Address(
                    originalIndex = i,
                    index = i,
                    address = it.address
                )
            }

        Analytics.trackEvent(RearrangeOpened(form.analytics.formContext))
        viewState.showRearrangeAddress(addresses)
    }

    fun rearrangeApplied(rearrangedAddresses: List<RearrangeAddressView.Parameters.Address>) {
        viewState.closeRearrangeAddress()

        val currentPointsCount = rearrangedAddresses.size
        val nonEmptyPointsCount = form.currentData.addresses.count { !it.address.isNullOrBlank() }
        // Only non-blank addresses are counted, so a shorter result means points were dropped; for
        // example, 3 filled addresses and 2 returned gives true.
        val pointsRemoved = currentPointsCount < nonEmptyPointsCount

        if (pointsRemoved) {
            Analytics.trackEvent(RearrangeAddressRemoved(form.analytics.formContext))
        }
        val anyAddressMoved = rearrangedAddresses.any { it.index != it.originalIndex }
        if (anyAddressMoved || pointsRemoved) {
            Analytics.trackEvent(RearrangeSuccess(form.analytics.formContext))
        }

        // Maps each address's original position to its new position
        val newIndexes = rearrangedAddresses.associate {
            it.originalIndex to it.index
        }

        // Addresses left out of the result get no entry in this map.
        form.reorderAddresses(newIndexes, false)
    }

    override fun refreshView(viewModel: RearrangeAddressInstance) {

    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): RearrangeAddressInstance {
        return RearrangeAddressInstance.INSTANCE
    }
}
