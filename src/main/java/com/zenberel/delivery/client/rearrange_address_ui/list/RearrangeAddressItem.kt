package com.zenberel.delivery.client.rearrange_address_ui.list

/** One row of the reorder screen: the address text, whether it may be deleted, and where it stood first and stands now. */
data class RearrangeAddressItem(
    val text: String,
    var canDelete: Boolean,
    val originalPosition: Int,
    var position: Int,
)
