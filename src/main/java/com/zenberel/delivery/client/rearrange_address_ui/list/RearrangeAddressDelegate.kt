/*
 * Creates a list delegate that draws one row of the address reordering list: its order number, its
 * text, an optional delete button and a drag handle. Delete clicks and drag-handle presses are
 * passed to the two callbacks from the caller.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.MotionEvent

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import databinding.RearrangeAddressBinding

import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.updateText

internal fun rearrangeAddressDelegate(
    deleteClick: (RearrangeAddressItem) -> Unit,
    draggerTouch: (AdapterDelegateViewBindingViewHolder<RearrangeAddressItem, RearrangeAddressBinding>) -> Unit
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<RearrangeAddressItem, Any, RearrangeAddressBinding>(
        { inflater, parent ->
            RearrangeAddressBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            // The item position is zero-based, so position 0 shows as "1".
            binding.orderView.updateText((item.position + 1).toString())
            binding.titleView.updateText(item.text)
            binding.deleteView.setVisible(item.canDelete)
            binding.deleteView.setOnClickListener { deleteClick(item) }
            // Pressing the drag handle hands this holder over to start dragging
            binding.draggerIcon.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    draggerTouch(this)
                }
                // Returning true consumes every touch on the handle, including moves and releases,
                // so only the down event triggers a drag.
                true
            }
        }
    }
