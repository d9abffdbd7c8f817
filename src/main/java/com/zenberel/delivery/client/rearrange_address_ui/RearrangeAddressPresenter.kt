/*
 * Keeps a working copy of the addresses as list items, lets the view delete and reorder them, and
 * hands the result to listener when the user confirms. Items are built once on first view attach.
 * Deletion takes two steps: deleteClick stores the pending item and asks for confirmation, then
 * addressDeleteOk or addressDeleteCancel resolves it. After each change every item's position is
 * renumbered to its index, while originalPosition keeps its index in addresses.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.annotation.SuppressLint
import app.localization.Strings
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItem
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class RearrangeAddressPresenter(
    val addresses: List<RearrangeAddressView.Parameters.Address>,
    val strings: Strings,
    val listener: (List<RearrangeAddressView.Parameters.Address>) -> Unit
) : BaseMoxyPresenter<RearrangeAddressView>() {
    /**
     * Current order; after every change each item's position equals its index here.
     */
    val viewItems: MutableList<RearrangeAddressItem> = mutableListOf()
    var itemToDelete: RearrangeAddressItem? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.rearrange_address_title))
        viewState.setButtonText(strings.getString(R.string.rearrange_address_button_text))
        buildViewItems()
    }

    @SuppressLint("CheckResult")
    fun buildViewItems() {
        // Appends, so a second call would duplicate items. Deleting is allowed only while more
        // than two addresses exist: with 3, every item is deletable; with 2, none is.
        viewItems.addAll(addresses.mapIndexed { index, address ->
            RearrangeAddressItem(
                // fallback text for an address without its own
                text = address.address ?: strings.getString(R.string.rearrange_address),
                canDelete = addresses.size > 2,
                originalPosition = index,
                position = index
            )
        })
        viewState.setItems(viewItems.toList())
    }

    fun confirmClick() {
        // Each item becomes Address(originalPosition, position, text); for example, moving C to
        // the top of A, B, C yields C(2,0), A(0,1), B(1,2).
        listener.invoke(viewItems.map {
            RearrangeAddressView.Parameters.Address(it.originalPosition, it.position, it.text)
        })
    }

    fun deleteClick(itemView: RearrangeAddressItem) {
        this.itemToDelete = itemView
        viewState.showDeleteConfirmation(
            message = strings.getString(R.string.rearrange_address_message),
            okText = strings.getString(R.string.rearrange_address_ok_text),
            cancelText = strings.getString(R.string.rearrange_address_cancel_text)
        )
    }

    fun addressDeleteCancel() {
        this.itemToDelete = null
    }

    fun addressDeleteOk() {
        // Nothing happens unless deleteClick stored an item first.
        val item = itemToDelete ?: return

        // originalPosition comes from the item's index in addresses, so it matches exactly one
        // item.
        viewItems.removeAll { it.originalPosition == item.originalPosition }

        viewItems.forEachIndexed {  index: Int, address: RearrangeAddressItem ->
            address.position = index
            // Deleting one of 4 leaves 3, which stay deletable; deleting one of 3 leaves 2, and
            // neither can be deleted.
            address.canDelete = viewItems.size > 2
        }

        viewState.setItems(viewItems)
        viewState.updateList()
        itemToDelete = null
    }

    fun addressMoved(fromPosition: Int, toPosition: Int) {
        // Remove, then insert: moving 0 to 2 turns A, B, C into B, C, A, the same result as the
        // single-row steps the adapter already animated.
        val addr = viewItems.removeAt(fromPosition)
        viewItems.add(toPosition, addr)

        viewItems.forEachIndexed {  index: Int, address: RearrangeAddressItem ->
            address.position = index
        }

        viewState.setItems(viewItems)
        viewState.updateList()
    }
}
