/*
 * Drives one RecyclerView in one of two fixed modes, picked by which public constructor built it:
 * order form type cards, or notification center rows with promo codes and a loading placeholder.
 * The mode decides every later step. getItemViewType maps each item to a layout,
 * onCreateViewHolder inflates that layout and checks its required child views, and
 * onBindViewHolder fills the row. The three callbacks are stored untyped and cast back to the
 * mode's callback type where they are used. New data arrives only through setItems, which diffs it
 * against the previous list so RecyclerView gets fine-grained change events instead of a full
 * reload.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderFormTypeBinding as FormTypeBinding
import bindings.CardBinding
import com.zenberel.delivery.client.R
import ui.tariff_details.entries.ItemDiffCallback
import orderform.FormTypeViewItem
import orderform.OrderFormTypeViewHolder
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.RoundedCornerTransformer
import ru.mibetec.base.utils.RoundedCornersTransformation.CornerType
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.makeGone
import ru.mibetec.base.utils.makeVisible
import ru.mibetec.base.utils.setClickAction
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.client.ui.notification_center.page.DefaultPageMarker
import ru.mibetec.client.ui.notification_center.page.ItemPositionAction
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragmentCallback
import ru.mibetec.client.ui.notification_center.page.NotificationItem
import ru.mibetec.client.ui.notification_center.page.NotificationItemViewHolder
import ru.mibetec.client.ui.notification_center.page.PageMarker
import ui.orders.LayeredViewHolder

/*
 * Shows either the order form type cards or the notification center items,
 * depending on the constructor the adapter was created with.
 */
class FormTypeAdapter private constructor(
    private val mode: Int,
    private val onFormTypeClicked: Function1<*, *>,
    private val onFormTypeLongClicked: Function1<*, *>,
    private val onDisclosureIconViewClicked: Function1<*, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Form type mode; these three actions are cast back to FormTypeClickAction in
     * onCreateViewHolder, so pairing this mode with other callback types would fail there with
     * ClassCastException.
     */
    constructor(
        onFormTypeClicked: FormTypeClickAction,
        onFormTypeLongClicked: FormTypeClickAction,
        onDisclosureIconViewClicked: FormTypeClickAction
    ) : this(MODE_FORM_TYPE, onFormTypeClicked, onFormTypeLongClicked, onDisclosureIconViewClicked)

    /**
     * Notification center mode; the three callbacks are cast back in onBindViewHolder and serve as
     * card click, use promo code click and copy promo code click, in that order.
     */
    constructor(
        onFormTypeClicked: NotificationCenterPageFragmentCallback,
        onFormTypeLongClicked: NotificationCenterPageFragmentCallback,
        onDisclosureIconViewClicked: NotificationCenterPageFragmentCallback
    ) : this(MODE_NOTIFICATION_CENTER, onFormTypeClicked, onFormTypeLongClicked, onDisclosureIconViewClicked)

    /**
     * Readable from outside but replaced only through setItems, so every change goes through the
     * diff below.
     */
    var items: List<Any> = emptyList()
        private set

    /**
     * Keeps the old list so the diff can compare it with the new one, and runs the diff with move
     * detection on.
     */
    fun setItems(value: List<Any>) {
        val oldItems = items
        // The new list must be in place before dispatching, because RecyclerView calls
        // getItemCount and binds rows while it applies the updates; dispatching first would read
        // stale items.
        items = value
        val diff = ItemDiffCallback(oldItems, value, 16, false)
        val result = androidx.recyclerview.widget.DiffUtil.calculateDiff(diff, true)
        result.dispatchUpdatesTo(this)
    }

    /**
     * In form type mode every position gets the same type, and onCreateViewHolder ignores it
     * there. In notification mode the concrete PageMarker class picks the layout, and any other
     * PageMarker gets -1, which onCreateViewHolder rejects.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            MODE_FORM_TYPE -> {
                // The cast result is unused; it only makes a non-FormTypeViewItem fail here with
                // ClassCastException.
                items[position] as FormTypeViewItem
                R.id.item_order_form_type
            }
            else -> when (items[position] as PageMarker) {
                is NotificationItem -> R.layout.item_order_offer_notification
                is DefaultPageMarker -> R.layout.item_order_offer_masked
                else -> -1
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Masked placeholder rows need no data, so only NotificationItem rows are bound in
     * notification mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            MODE_FORM_TYPE -> (holder as OrderFormTypeViewHolder).bindViewItem(items[position] as FormTypeViewItem)
            else -> {
                // In notification mode every item must be a PageMarker, or this cast throws.
                val item = items[position] as PageMarker
                if (item is NotificationItem) {
                    val notificationHolder = holder as NotificationItemViewHolder
                    val onCardClicked = onFormTypeClicked as NotificationCenterPageFragmentCallback
                    val onUsePromoCodeClicked = onFormTypeLongClicked as NotificationCenterPageFragmentCallback
                    val onCopyPromoCodeClicked = onDisclosureIconViewClicked as NotificationCenterPageFragmentCallback
                    val itemView = notificationHolder.itemView
                    val binding = notificationHolder.binding
                    // CardBinding holds the row's views in constructor order: button = use promo
                    // code, icon = arrow, footer = promo-code controls, card = image container,
                    // title = discount badge, primaryText = promo code, subtitle = end date,
                    // secondaryText = title, image = picture, header = card, action = copy.
                    val usePromoCodeButton = binding.button
                    val arrowView = binding.icon
                    val promoCodeControlsContainer = binding.footer
                    val imageViewContainer = binding.card
                    binding.title.setTextOrHide(item.discount)
                    val promoCode = item.promocode
                    binding.primaryText.setTextOrHide(promoCode)
                    binding.subtitle.setTextOrHide(item.promocodeEnd)
                    binding.secondaryText.text = item.title
                    val imageUrl = item.imageUrl
                    // Holders are recycled, so both branches set the container's visibility
                    // explicitly; otherwise a row without an image could show the previous row's
                    // picture. The 8 dp corner radius is converted to pixels for the device before
                    // the rounded transform is applied.
                    if (imageUrl != null) {
                        imageViewContainer.makeVisible()
                        val creator = PicassoFactory.createPicasso(itemView.context).load(imageUrl).fit().centerCrop()
                        val cornerRadius = itemView.context.dpToPx(8)
                        creator.transform(RoundedCornerTransformer(cornerRadius, CornerType.ALL)).into(binding.image)
                    } else {
                        imageViewContainer.makeGone()
                    }
                    // The promo code controls and the arrow are shown in turn and never together.
                    // A row with a promo code gets the button and its text; a row without one gets
                    // only the arrow.
                    if (promoCode != null) {
                        promoCodeControlsContainer.makeVisible()
                        usePromoCodeButton.text = item.promocodeButtonText
                        arrowView.makeGone()
                    } else {
                        promoCodeControlsContainer.makeGone()
                        arrowView.makeVisible()
                    }
                    // Listeners are set again on every bind, each pairing its callback with the
                    // holder and a separate constant 0, 1 or 2. This keeps the three click kinds
                    // apart and stops a recycled holder from keeping the previous row's actions.
                    binding.header.setClickAction(ItemPositionAction(onCardClicked, notificationHolder, 0)::invoke)
                    usePromoCodeButton.setClickAction(ItemPositionAction(onUsePromoCodeClicked, notificationHolder, 1)::invoke)
                    binding.action.setClickAction(ItemPositionAction(onCopyPromoCodeClicked, notificationHolder, 2)::invoke)
                }
            }
        }
    }

    /**
     * Each layout is inflated without attaching to parent. Required children are checked one after
     * another, and missingId always holds the id being checked. If, for example, image_view_1
     * exists but second_image_view_1 does not, the exception names second_image_view_1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Form type mode inflates item_form_type whatever viewType says, since getItemViewType
        // returns one constant here.
        if (mode == MODE_FORM_TYPE) {
            val view = inflater.inflate(R.layout.item_form_type, parent, false)
            var missingId = R.id.image_view_1
            val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.image_view_1) as ImageView?
            if (imageView != null) {
                missingId = R.id.second_image_view_1
                val secondImageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.second_image_view_1) as ImageView?
                if (secondImageView != null) {
                    missingId = R.id.form_type
                    // The barrier is only checked for presence; it is not passed into the binding.
                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.form_type) as Barrier? != null) {
                        missingId = R.id.first_text_view_1
                        val firstTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.first_text_view_1) as TextView?
                        if (firstTextView != null) {
                            missingId = R.id.second_text_view_1
                            val secondTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.second_text_view_1) as TextView?
                            if (secondTextView != null) {
                                missingId = R.id.third_text_view
                                val thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.third_text_view) as TextView?
                                if (thirdTextView != null) {
                                    missingId = R.id.fourth_text_view
                                    val fourthTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.fourth_text_view) as TextView?
                                    if (fourthTextView != null) {
                                        missingId = R.id.first_text_view_2
                                        val fifthTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.first_text_view_2) as TextView?
                                        if (fifthTextView != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = FormTypeBinding(
                                                layout, imageView, secondImageView, firstTextView,
                                                secondTextView, thirdTextView, fourthTextView, fifthTextView
                                            )
                                            // Width is fixed when the holder is created, from the
                                            // item count at that moment. With one item the card
                                            // fills the parent minus its horizontal padding: width
                                            // 1080 with padding 32 and 32 gives 1016. With two it
                                            // uses MATCH_PARENT, and any other count keeps the
                                            // inflated width.
                                            when (items.size) {
                                                1 -> {
                                                    val parentWidth = parent.width
                                                    val parentPaddingStart = parent.paddingStart
                                                    val parentPaddingEnd = parent.paddingEnd
                                                    layout.layoutParams.width = parentWidth - parentPaddingStart - parentPaddingEnd
                                                }
                                                2 -> {
                                                    layout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                                }
                                            }
                                            // The long click action returns Unit, so it is wrapped
                                            // in a handler that runs it and always reports true,
                                            // meaning the long press counts as handled.
                                            return OrderFormTypeViewHolder(
                                                binding,
                                                onFormTypeClicked as FormTypeClickAction,
                                                { item -> (onFormTypeLongClicked as FormTypeClickAction)(item); true },
                                                onDisclosureIconViewClicked as FormTypeClickAction
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Eleven required children are checked in turn, with the same missingId tracking; the root
        // must be a FrameLayout.
        if (viewType == R.layout.item_order_offer_notification) {
            val view = inflater.inflate(R.layout.item_order_offer_notification, parent, false)
            var missingId = R.id.arrow_view
            val arrowView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.arrow_view) as ImageView?
            if (arrowView != null) {
                missingId = R.id.card
                val card = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.card) as LinearLayout?
                if (card != null) {
                    missingId = R.id.copy_promo_code_button
                    val copyPromoCodeButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.copy_promo_code_button) as ImageButton?
                    if (copyPromoCodeButton != null) {
                        missingId = R.id.discount_badge
                        val discountBadge = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.discount_badge) as TextView?
                        if (discountBadge != null) {
                            missingId = R.id.end_date_text_view
                            val endDateTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.end_date_text_view) as TextView?
                            if (endDateTextView != null) {
                                missingId = R.id.image_view_2
                                val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.image_view_2) as ImageView?
                                if (imageView != null) {
                                    missingId = R.id.image_view_container
                                    val imageViewContainer = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.image_view_container) as ConstraintLayout?
                                    if (imageViewContainer != null) {
                                        missingId = R.id.promo_code_controls_container
                                        val promoCodeControlsContainer = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.promo_code_controls_container) as LinearLayout?
                                        if (promoCodeControlsContainer != null) {
                                            missingId = R.id.promocode_text_view
                                            val promocodeTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.promocode_text_view) as TextView?
                                            if (promocodeTextView != null) {
                                                missingId = R.id.first_text_view_2
                                                val titleTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.first_text_view_2) as TextView?
                                                if (titleTextView != null) {
                                                    missingId = R.id.use_promo_code_button
                                                    val usePromoCodeButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.use_promo_code_button) as Button?
                                                    if (usePromoCodeButton != null) {
                                                        val layout = view as FrameLayout
                                                        val binding = CardBinding(
                                                            layout, arrowView, card, copyPromoCodeButton,
                                                            discountBadge, endDateTextView, imageView,
                                                            imageViewContainer, promoCodeControlsContainer,
                                                            promocodeTextView, titleTextView, usePromoCodeButton
                                                        )
                                                        return NotificationItemViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Anything besides the two notification layouts, including the -1 from getItemViewType,
        // ends here.
        if (viewType != R.layout.item_order_offer_masked) {
            throw RuntimeException("Wrong viewType")
        }
        val view = inflater.inflate(R.layout.item_order_offer_masked, parent, false)
        // The progress bar must exist, but the holder gets only the root view.
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.progress_bar) as ProgressBar? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        }
        val layout = view as FrameLayout
        return LayeredViewHolder(layout)
    }

    /**
     * Private mode values; only the two public constructors can pick one.
     */
    companion object {
        private const val MODE_FORM_TYPE = 0
        private const val MODE_NOTIFICATION_CENTER = 1
    }
}
