/*
 * Fills one expandable address row from its item on every bind: address text, left line, visited
 * marker, open state, arrival time and a list of inflated info rows. Whether the row is open
 * follows the item's expanded flag. Taps only report to onItemExpanded or onItemCollapsed, and the
 * row changes when it is rebound with a new flag. Info rows are rebuilt on each bind and wired by
 * type to the phone or download callback.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.marker.map.TwoColorBoldTextBuilder
import app.marker.map.TwoColorBoldTextBuilder.BoldMode
import com.zenberel.delivery.client.ui.orders.details.details.items.address.AdditionalAddressInfoItemType
import bindings.AddressItemLayoutBinding as AdditionalInfoItemBinding
import app.binding.ExpandableItemBinding as AddressItemBinding
import res.ColorRes
import resources.DrawableRes
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show

internal class AddressItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressItem, AddressItemBinding>,
    private val onScrollToExpandedAddressesRequired: () -> Unit,
    private val twoColorTextBuilder: TwoColorBoldTextBuilder,
    private val onItemCollapsed: (AddressItem) -> Unit,
    private val onItemExpanded: (AddressItem) -> Unit,
    private val onDownloadSignOrPlacePressed: (AddressItem) -> Unit,
    private val onAddressPhonePressed: (AddressItem) -> Unit
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so even a partial rebind redraws the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        holder.binding.addressView.text = holder.item.address

        if (holder.item.showLeftLine) {
            holder.binding.addressLeftLine.show()
        } else {
            holder.binding.addressLeftLine.hide()
        }

        if (holder.item.visited) {
            holder.binding.expandButton.setBackgroundResource(DrawableRes.addressicon_point_background_completed_light_yellow)
            holder.binding.expandButton.setImageResource(DrawableRes.ic_check)
        } else {
            // Setting the image to 0 clears a check mark left over from a visited item this
            // recycled view showed earlier.
            holder.binding.expandButton.setImageResource(0)
            holder.binding.expandButton.setBackgroundResource(DrawableRes.addressicon_point_background_yellow)
        }

        // An expand or collapse runs only when the view's state differs from the flag, so
        // rebinding an unchanged row does not replay it. The scroll request still fires on every
        // bind of an expanded item.
        if (holder.item.expanded) {
            onScrollToExpandedAddressesRequired()
            if (!holder.binding.expandableContent.isExpanded) {
                holder.binding.expandArrow.rotationX = 180f
                holder.binding.expandableContent.expand()
            }
        } else {
            if (holder.binding.expandableContent.isExpanded) {
                holder.binding.expandArrow.rotationX = 0f
                holder.binding.expandableContent.collapse()
            }
        }

        // The listener decides from the view's isExpanded, not from the item, which matches
        // because the block above syncs the two.
        holder.binding.expandHeader.setOnClickListener(
            ExpandCollapseClickListener(holder, onItemCollapsed, onItemExpanded)
        )

        // A null arrival time hides the view. Otherwise the text is built with BoldMode.SECOND.
        holder.item.estimatedArrivalTime?.let { estimatedArrivalTime ->
            holder.binding.estimatedArrivalTimeView.text =
                twoColorTextBuilder.buildSpannable(estimatedArrivalTime, BoldMode.SECOND)
            holder.binding.estimatedArrivalTimeView.show()
        } ?: run {
            holder.binding.estimatedArrivalTimeView.hide()
        }

        // Clearing is required because inflate below attaches rows to this recycled container.
        // Without it, rows from earlier binds would pile up. An empty additionalInfo leaves the
        // container empty.
        holder.binding.expandableContent.removeAllViews()
        holder.item.additionalInfo.forEach { additionalAddressInfo ->
            val itemBinding = AdditionalInfoItemBinding.inflate(
                LayoutInflater.from(holder.binding.expandableContent.context),
                holder.binding.expandableContent,
                true
            )

            // A null icon or action icon, or a null or empty label or text, hides the matching
            // view instead of leaving it blank.
            additionalAddressInfo.iconRes?.let { iconRes ->
                itemBinding.icon.setImageResource(iconRes)
                itemBinding.icon.show()
            } ?: run {
                itemBinding.icon.hide()
            }

            if (additionalAddressInfo.label.isNullOrEmpty()) {
                itemBinding.label.hide()
            } else {
                itemBinding.label.text = additionalAddressInfo.label
                itemBinding.label.show()
            }

            additionalAddressInfo.actionButtonIcon?.let { actionIconRes ->
                itemBinding.actionButton.setImageResource(actionIconRes)
                itemBinding.actionButton.show()
            } ?: run {
                itemBinding.actionButton.hide()
            }

            // The type decides what is clickable. Only PHONE wires the action button, and only
            // DOWNLOAD_PHOTO_OR_SIGN makes the whole row clickable and colours its text.
            when (additionalAddressInfo.type) {
                AdditionalAddressInfoItemType.PHONE -> {
                    // The row stays unclickable, so only the action button reaches the phone
                    // callback, and it passes the address item, not this entry.
                    itemBinding.root.isClickable = false
                    itemBinding.actionButton.setOnClickListener(
                        ActionClickListener(onAddressPhonePressed, holder)
                    )
                }
                AdditionalAddressInfoItemType.INFO, AdditionalAddressInfoItemType.TIME -> {
                    itemBinding.root.isClickable = false
                }
                AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN -> {
                    itemBinding.root.isClickable = true
                    // The callback receives the holder's address item, not this info entry.
                    itemBinding.root.setOnClickListener(
                        ItemClickListener(onDownloadSignOrPlacePressed, holder)
                    )

                    itemBinding.textView.setTextColor(
                        ContextCompat.getColor(
                            holder.context,
                            ColorRes.mid_blue
                        )
                    )
                }
            }

            // Text is set after the type switch, so the mid blue colour chosen above applies to
            // this text.
            if (additionalAddressInfo.text.isNullOrEmpty()) {
                itemBinding.textView.hide()
            } else {
                itemBinding.textView.text = additionalAddressInfo.text
                itemBinding.textView.show()
            }
        }
    }
}
