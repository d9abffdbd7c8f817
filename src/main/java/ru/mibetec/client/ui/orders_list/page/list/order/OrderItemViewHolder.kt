/*
 * Binds one order row of a RecyclerView list: it fills text views from an OrderItem, tints the
 * status badge, and shows or hides the address dots, rating, tips, instructions, ETA and
 * notification views. It also wires click callbacks to the item's order id. View holders are
 * reused, so most branches in bind set both the shown and the hidden state and replace earlier
 * listeners, which keeps state from a previous item out of the row. The guideline percent is read
 * once at construction, so later binds can restore it.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import databinding.OrderItemBinding
import orders.OrderStatusFormatter
import orders.R

import ru.mibetec.base.utils.EtaFormatter
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setOnThrottledClickListener
import ru.mibetec.base.utils.setOptionalText
import ru.mibetec.base.utils.show
import ru.mibetec.model.order.local.Order

class OrderItemViewHolder(
    private val binding: OrderItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The two colors are resolved once per holder and shared by every ETA formatted for the first
     * and second addresses.
     */
    private val etaFormatter =
        EtaFormatter(
            ResourcesCompat.getColor(binding.root.resources, R.color.eta_primary, null),
            ResourcesCompat.getColor(binding.root.resources, R.color.eta_secondary, null),
        )

    /**
     * The guideline position from the layout, read before any bind changes it.
     */
    private val initialGuidePercent =
        (binding.paddingGl.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    /**
     * Passes the rating listener's position to the callback together with the bound item's order
     * id. A null callback makes this a no-op.
     */
    private fun notifyOrderSelected(
        onOrderSelected: ((Order.Id, Int) -> Unit)?,
        item: OrderItem,
        pos: Int,
    ) {
        onOrderSelected?.invoke(item.orderId, pos)
    }

    fun bind(
        position: Int,
        item: OrderItem,
        orderClick: ((Order.Id) -> Unit)?,
        orderMenuClick: ((Order.Id) -> Unit)?,
        onOrderSelected: ((Order.Id, Int) -> Unit)?,
        orderTipsClick: ((Order.Id) -> Unit)?,
    ) {
        // The first row moves the padding guideline to zero; other rows restore the layout value.
        if (position == 0) {
            binding.paddingGl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = 0f
            }
        } else {
            binding.paddingGl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = initialGuidePercent
            }
        }

        // Listeners are set again on every bind, so a click always reports the id of the item
        // bound now, not one from an earlier use of this holder.
        binding.root.setOnThrottledClickListener {
            orderClick?.invoke(item.orderId)
        }

        binding.moreActionsClickArea.setOnThrottledClickListener {
            orderMenuClick?.invoke(item.orderId)
        }

        binding.priceTextView.setOptionalText(item.price)
        binding.numberTextView.setOptionalText(item.number)

        binding.firstAddressTextView.setOptionalText(item.firstAddress)
        binding.secondAddressTextView.setOptionalText(item.secondAddress)

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource. SRC_IN keeps the badge shape's alpha and
        // replaces its color with the status color.
        val background = binding.statusTextView.background.mutate()
        background.colorFilter =
            PorterDuffColorFilter(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    OrderStatusFormatter.getBackgroundColorRes(item.status),
                    null,
                ),
                PorterDuff.Mode.SRC_IN,
            )
        binding.statusTextView.setOptionalText(item.statusBadgeText)
        binding.returnBadgeTextView.setOptionalText(item.returnBadgeText)
        binding.paymentStatusBadgeTextView.setOptionalText(item.paymentStatusBadgeText)

        // The dot is shown first and hidden only for NONE, because a reused row may still have it
        // hidden. The connecting line is hidden whenever either dot is NONE and shown below only
        // when both dots are present. For example, first FILLED with second NONE leaves the line
        // hidden.
        binding.firstAddressDotView.show()
        when (item.firstDotType) {
            OrderItem.DotType.NONE -> {
                binding.firstAddressDotView.hide()
                binding.addressDotsLine.hide()
            }
            OrderItem.DotType.OUTLINED -> {
                binding.firstAddressDotView.setBackgroundResource(R.drawable.address_dot_outlined)
            }
            OrderItem.DotType.FILLED -> {
                binding.firstAddressDotView.setBackgroundResource(R.drawable.address_dot_filled)
            }
        }
        binding.secondAddressDotView.show()
        when (item.secondDotType) {
            OrderItem.DotType.NONE -> {
                binding.secondAddressDotView.hide()
                binding.addressDotsLine.hide()
            }
            OrderItem.DotType.OUTLINED -> {
                binding.secondAddressDotView.setBackgroundResource(R.drawable.address_dot_outlined)
            }
            OrderItem.DotType.FILLED -> {
                binding.secondAddressDotView.setBackgroundResource(R.drawable.address_dot_filled)
            }
        }
        if (item.firstDotType != OrderItem.DotType.NONE &&
            item.secondDotType != OrderItem.DotType.NONE
        ) {
            binding.addressDotsLine.show()
        }

        binding.previousPointsView.setOptionalText(item.prevPointsCountText)
        binding.nextPointsView.setOptionalText(item.nextPointsCountText)

        binding.rateCourierTextView.setOptionalText(item.rateLabelText)
        // Both branches set the container and divider, so a row that showed a rating before does
        // not keep it.
        if (item.shouldShowRating) {
            binding.rateContainer.show()
            binding.ratingBar.setRating(item.ratingStars, 5)
            binding.dividerRate.show()
        } else {
            binding.rateContainer.hide()
            binding.dividerRate.hide()
        }

        // The bottom padding view appears only when the row has neither a rating nor tip button
        // text.
        if (item.shouldShowRating || item.tipButtonText != null) {
            binding.bottomPaddingView.hide()
        } else {
            binding.bottomPaddingView.show()
        }

        // When rating is not clickable, an empty listener replaces any listener from a previous
        // bind, so old items cannot trigger onOrderSelected.
        binding.ratingBar.selectionEnabled = item.isRatingClickable
        if (item.isRatingClickable) {
            binding.ratingBar.setListener { pos ->
                notifyOrderSelected(onOrderSelected, item, pos)
            }
        } else {
            binding.ratingBar.setListener { }
        }

        binding.tipsButton.setOptionalText(item.tipButtonText)
        // A tips button that is not clickable gets the inactive color and an empty click listener,
        // which replaces the throttled listener a previous bind may have set.
        if (item.isTipButtonClickable) {
            binding.tipsButton.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.tips_button_active),
            )
            binding.tipsButton.setOnThrottledClickListener {
                orderTipsClick?.invoke(item.orderId)
            }
        } else {
            binding.tipsButton.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.tips_button_inactive),
            )
            binding.tipsButton.setOnClickListener { }
        }

        val instructionText = item.courierInstructionText
        // The container is hidden when there is no instruction text, so text left over from a
        // reused row is not visible.
        if (instructionText != null) {
            binding.courierInstructionsStatusContainer.show()
            binding.courierInstructionsStatusTextView.text = instructionText
        } else {
            binding.courierInstructionsStatusContainer.hide()
        }

        val firstAddressEta = item.firstAddressEta
        // A null ETA hides the view. Otherwise the formatter turns the ETA into text using the two
        // colors chosen at construction.
        if (firstAddressEta != null) {
            binding.firstAddressEtaTextView.show()
            binding.firstAddressEtaTextView.setOptionalText(etaFormatter.format(firstAddressEta))
        } else {
            binding.firstAddressEtaTextView.hide()
        }
        val secondAddressEta = item.secondAddressEta
        if (secondAddressEta != null) {
            binding.secondAddressEtaTextView.show()
            binding.secondAddressEtaTextView.setOptionalText(etaFormatter.format(secondAddressEta))
        } else {
            binding.secondAddressEtaTextView.hide()
        }

        // The indicator is set explicitly in both branches, so a reused row drops an indicator
        // from its previous item.
        if (item.shouldShowNotificationIndicator) {
            binding.notificationIndicator.show()
        } else {
            binding.notificationIndicator.hide()
        }
    }
}
