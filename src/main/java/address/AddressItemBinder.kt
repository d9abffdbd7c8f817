/*
 * Fills one address row from its Address2 each time the holder is bound. It sets the address text,
 * the left connector line, the expand button's look for visited stops, the open or closed state of
 * the collapsible content, and the arrival-time label. It then inflates one sub-row per
 * AdditionalAddressInfoItem. The expanded state comes from the item and is applied only when the
 * view differs from it. Sub-rows are rebuilt from scratch on every bind, and their click listeners
 * pass the whole Address2, through ClickDispatcher, to the phone or item callback.
 */
package address

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import bindings.AddressItemLayoutBinding
import app.binding.ExpandableItemBinding
import app.click.ClickDispatcher
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragmentProvider
import com.zenberel.delivery.client.ui.orders.details.details.OrderAddressCallback
import com.zenberel.delivery.client.ui.orders.details.details.items.address.AdditionalAddressInfoItemType
import app.marker.map.TwoColorBoldTextBuilder.BoldMode
import androidx.core.content.ContextCompat as ColorCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import app.marker.map.TwoColorBoldTextBuilder
import androidx.viewbinding.ViewBindings
import ru.mibetec.base.ui.views.LinkableTextView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.visible

class AddressItemBinder(private val holder: DelegateViewHolder<*, *>,
                                       private val presenter: () -> Unit,
                                       private val formatter: TwoColorBoldTextBuilder,
                                       private val onAddressClick: (Address2) -> Unit,
                                       private val onExpandClick: (Address2) -> Unit,
                                       private val onItemClick: (Address2) -> Unit,
                                       private val onPhoneClick: (Address2) -> Unit) : (List<*>) -> Unit {

    /**
     * payloads is never read, so every bind, full or partial, redraws the whole row.
     */
    override fun invoke(payloads: List<*>) {
        // The holder must have been created with an ExpandableItemBinding, or this cast throws
        // ClassCastException.
        val itemBinding = holder.binding as ExpandableItemBinding

        // The holder's item must be an Address2. Inside this block, its fields are read by name.
        with(holder.item as Address2) {
            with(itemBinding.addressView) {
                text = address
            }

            if (showLeftLine) {
                itemBinding.addressLeftLine.show()
            } else {
                itemBinding.addressLeftLine.hide()
            }

            // Both branches set the background and the image, because holders are reused. Without
            // the reset to 0, a recycled row that once showed a visited stop would keep the check
            // icon.
            if (visited) {
                itemBinding.expandButton.setBackgroundResource(R.drawable.bg_address_expand_visited)
                itemBinding.expandButton.setImageResource(R.drawable.ic_24x24_check_small_white)
            } else {
                itemBinding.expandButton.setImageResource(0)
                itemBinding.expandButton.setBackgroundResource(R.drawable.bg_address_expand)
            }

            // presenter runs on every bind of an expanded item, not only when the row first opens.
            if (expanded) {
                presenter.invoke()

                // The content is switched only when its current state differs from the item.
                // Rebinding an unchanged item therefore leaves the content and the arrow as they
                // are. A rotationX of 180 flips the arrow upside down, and 0 restores it.
                if (!itemBinding.expandableContent.isExpanded) {
                    itemBinding.expandArrow.rotationX = 180f
                    itemBinding.expandableContent.setExpanded(true, true)
                }
            } else {
                if (itemBinding.expandableContent.isExpanded) {
                    itemBinding.expandArrow.rotationX = 0f
                    itemBinding.expandableContent.setExpanded(false, true)
                }
            }

            with(itemBinding.expandHeader) {
                // A new listener replaces the old one on each bind, so clicks always go to the
                // holder's current item.
                setOnClickListener(AboutLogger(holder, onAddressClick, onExpandClick))
            }

            // The time is formatted with the shared builder in BoldMode.SECOND. When it is null,
            // the view is hidden so a recycled row does not show a previous stop's time.
            if (estimatedArrivalTime != null) {
                itemBinding.estimatedArrivalTimeView.text =
                    formatter.buildSpannable(estimatedArrivalTime!!, BoldMode.SECOND)
                itemBinding.estimatedArrivalTimeView.show()
            } else {
                itemBinding.estimatedArrivalTimeView.hide()
            }

            with(itemBinding.expandableContent) {
                // Clears the sub-rows from the previous bind; without this, a reused holder would
                // pile up rows. An empty additionalInfo leaves the content empty.
                removeAllViews()
                for (item in additionalInfo) {
                    val inflater = LayoutInflater.from(context)
                    // Inflated with this container as parent but not attached, so the layout
                    // params are resolved here. The row is then added explicitly on the next line.
                    val itemView = inflater.inflate(R.layout.item_address, this, false)
                    addView(itemView)

                    // Look up the item's views in order, failing on the first missing one
                    val iconView = ViewBindings.findChildViewById<View>(itemView, R.id.icon_view) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon_view))
                    val actionButtonView = ViewBindings.findChildViewById<View>(itemView, R.id.action_button_view) as ImageButton?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.action_button_view))
                    val labelView = ViewBindings.findChildViewById<View>(itemView, R.id.label_view) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.label_view))
                    val linkableTextView = ViewBindings.findChildViewById<View>(itemView, R.id.linkable_text_view) as LinkableTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.linkable_text_view))
                    val textView = ViewBindings.findChildViewById<View>(itemView, R.id.text_view_2) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_view_2))
                    val textBlockContainer = ViewBindings.findChildViewById<View>(itemView, R.id.text_block_container) as FrameLayout?
                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_block_container))

                    // The root of item_address must be a ConstraintLayout, or this cast throws.
                    val additionalInfoBinding = AddressItemLayoutBinding(
                        itemView as ConstraintLayout, iconView, actionButtonView, labelView,
                        linkableTextView, textView, textBlockContainer)

                    val icon = item.iconRes
                    val label = item.label
                    val text = item.text

                    // Each optional part is shown only when present, because a freshly inflated
                    // row has no data of its own.
                    if (icon != null) {
                        additionalInfoBinding.icon.setImageResource(icon)
                        additionalInfoBinding.icon.show()
                    } else {
                        additionalInfoBinding.icon.hide()
                    }

                    // A null label and an empty one both hide the view, because null?.isNotEmpty()
                    // == true is false.
                    if (label?.isNotEmpty() == true) {
                        additionalInfoBinding.label.text = label
                        additionalInfoBinding.label.show()
                    } else {
                        additionalInfoBinding.label.hide()
                    }

                    val actionButtonIcon = item.actionButtonIcon
                    if (actionButtonIcon != null) {
                        additionalInfoBinding.actionButton.setImageResource(actionButtonIcon)
                        additionalInfoBinding.actionButton.show()
                    } else {
                        additionalInfoBinding.actionButton.hide()
                    }

                    // Every branch sets whether the row itself is clickable, so only
                    // DOWNLOAD_PHOTO_OR_SIGN rows react to taps on the whole row.
                    when (item.type) {
                        // For phone rows, only the action button is clickable, and it sends the
                        // item to onPhoneClick.
                        AdditionalAddressInfoItemType.PHONE -> {
                            additionalInfoBinding.root.isClickable = false
                            additionalInfoBinding.actionButton.setOnClickListener(
                                ClickDispatcher(onPhoneClick, holder, 5))
                        }

                        AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN -> {
                            additionalInfoBinding.root.isClickable = true
                            additionalInfoBinding.root.setOnClickListener(
                                ClickDispatcher(onItemClick, holder, 4))

                            // The orange colour is set only in this branch. Rows of other types
                            // keep the layout's colour, because every row is inflated fresh and
                            // never carries an earlier colour.
                            additionalInfoBinding.textView.setTextColor(
                                ColorCompat.getColor(holder.context, R.color.button_color_orange)
                            )
                        }

                        // These types get no click handling at all.
                        AdditionalAddressInfoItemType.INFO, AdditionalAddressInfoItemType.TIME -> {
                            additionalInfoBinding.root.isClickable = false
                        }
                    }

                    // Exactly one of the two text views is used: the LinkableTextView when
                    // isLinkableText is true, the plain one otherwise. The view in use is hidden
                    // when the text is null or empty.
                    if (item.isLinkableText) {
                        additionalInfoBinding.linkableText.text = text
                        additionalInfoBinding.linkableText.visible = !text.isNullOrEmpty()
                        additionalInfoBinding.textView.hide()
                    } else {
                        additionalInfoBinding.linkableText.hide()
                        additionalInfoBinding.textView.text = text
                        additionalInfoBinding.textView.visible = !text.isNullOrEmpty()
                    }

                    // With no text, the whole text block is hidden, leaving only the icon, label
                    // and action button.
                    additionalInfoBinding.textBlockContainer.visible = !text.isNullOrEmpty()
                }
            }
        }
    }
}
