/*
 * Routes an address to a presenter call chosen by action: 0 expanded, 1 collapsed, 2 download sign
 * or place, any other value phone pressed.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import address.Address2

class OrderAddressCallback(val fragment: DetailOrderFragment, val action: Int) : (Address2) -> Unit {

    override fun invoke(p1: Address2) {
        when (action) {
            0 -> fragment.createPresenter().onAddressItemExpanded(p1)
            1 -> fragment.createPresenter().onAddressItemCollapsed(p1)
            2 -> fragment.createPresenter().onDownloadSignOrPlacePressed(p1)
            else -> fragment.createPresenter().onAddressPhonePressed(p1)
        }
    }
}
