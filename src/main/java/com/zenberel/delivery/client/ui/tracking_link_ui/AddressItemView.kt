/*
 * Holds one row of the address list: its number and its address text.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

data class AddressItemView(
    val number: Int,
    val address: String
)
