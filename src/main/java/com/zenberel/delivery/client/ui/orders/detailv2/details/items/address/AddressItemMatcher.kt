/*
 * Claims every list entry that is an address item for this delegate, whatever the list or
 * position.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
object AddressItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is AddressItem
    }
}
