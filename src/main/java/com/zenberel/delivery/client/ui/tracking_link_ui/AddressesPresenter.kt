/*
 * Feeds the address sheet its texts and numbered address rows, and turns clicks into collapse and
 * exit steps.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import app.localization.Strings
import moxy.InjectViewState
import ru.mibetec.base.mvp.BaseMvpPresenter

@InjectViewState
class AddressesPresenter(
    val strings: Strings,
    val addresses: List<Pair<Int, String>>
) : BaseMvpPresenter<AddressesView>() {
    var listener: AddressesMarker? = null

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(R.string.tracking_link_modal_title))
        viewState.setText(strings.getString(R.string.tracking_link_modal_desc))
        // Each pair becomes a row, with first as the number and second as the address.
        viewState.setItems(addresses.map { AddressItemView(it.first, it.second) })
    }

    fun addressClick(position: Int) {
        // The listener must be a DetailOrderFlowFragment or the cast throws; with no listener set,
        // only the collapse happens.
        listener?.let { (it as DetailOrderFlowFragment).presenter.onAddressTrackingLinkClicked(position) }
        viewState.collapse()
    }

    fun outsideClick() {
        viewState.collapse()
    }

    fun onViewCollapsed() {
        viewState.exit()
    }
}
