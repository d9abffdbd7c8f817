/*
 * Declares the commands the address reordering screen accepts. These set the title, button text
 * and items, remove or refresh rows, and ask for delete confirmation. It also declares the
 * parcelable parameters that carry the addresses into the screen.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Parcelable

import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItem

import kotlinx.parcelize.Parcelize

import moxy.MvpView

interface RearrangeAddressView : MvpView {

    fun removeItem(position: Int)

    fun setButtonText(text: String)

    fun setItems(items: List<RearrangeAddressItem>)

    fun setTitle(title: String)

    fun showDeleteConfirmation(message: String, okText: String, cancelText: String)

    fun updateList()

    @Parcelize
    data class Parameters(
        val originalOrderedAddresses: ArrayList<Address>,
    ) : Parcelable {

        @Parcelize
        data class Address(
            val originalIndex: Int,
            val index: Int,
            val address: String?,
        ) : Parcelable
    }
}
