/*
 * Adapts one of several unrelated lists to a RecyclerView, with the list chosen once by the
 * constructor through the kind value. Every override branches on kind to pick the item's view
 * type, inflate and check that layout's child views, and bind the item to its holder. The click
 * target is kept as an untyped listener and cast to the type that kind expects, either when
 * holders are made or when rows are bound. Lists are replaced through submitList, which diffs the
 * old list against the new one and sends only the changes. The header and footer toggles build a
 * new list and go through the same path.
 */
package app.ui.list

import androidx.appcompat.content.res.AppCompatResources
import actions.ClickAction
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateItemBinding
import app.binding.DeliveryIntervalItemBinding
import app.binding.ExpandableSectionBinding
import app.binding.PaymentMethodItemBinding
import app.binding.ProfileItemBinding
import app.dayinterval.DeliveryIntervalViewHolder
import app.dayinterval.DeliveryIntervalViewItem
import app.profile.ui.ProfileItemViewHolder
import com.zenberel.delivery.client.R
import profile.item.ProfileItemViewModel
import app.ui.adapter.DateViewModel
import app.ui.adapter.DetailViewHolder
import app.ui.dateitems.DateViewHolder
import app.ui.dateitems.DateViewItem
import androidx.core.content.res.ResourcesCompat
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerHandler
import com.zenberel.delivery.client.ui.registration.presentation.PresentationLambdaDispatcher
import bindings.CourierRowBinding
import listeners.ItemClickListener
import adapter.ItemViewHolder
import adapter.ViewItem
import androidx.viewbinding.ViewBindings
import payments.PaymentAddressViewHolder
import payments.PaymentAddressViewItem
import regions.RegionItemViewHolder
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.getColorFromBinding
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageCallbacks
import ru.mibetec.model.order.local.Order.Status
import ui.orders.LayeredViewHolder
import ui.orders.HeaderItem
import ui.orders.ListItem
import ui.tariff_details.entries.ItemDiffCallback

/**
 * Kind 0 serves recipient point rows, 1 profile rows, 2 dates, 3 delivery intervals, 4 a list fed
 * from outside with no listener, 5 payment addresses and 6 regions. Kind 7, and any kind the
 * function constructor is given that no branch names, takes the else branches and shows payment
 * method rows.
 */
class MixedItemsAdapter private constructor(
    // Selects which list this adapter serves; fixed by the constructor used.
    val kind: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the secondary constructors, except in kind 4, where it holds the attached
     * RecyclerView and is cleared on detach. The casts from Any to a concrete type happen in
     * onCreateViewHolder and onBindViewHolder, so a listener of the wrong type fails with a
     * ClassCastException there, not at construction.
     */
    var listener: Any? = null
    /**
     * Assigning this directly sends no change notifications to the RecyclerView. Only submitList
     * diffs and dispatches.
     */
    var items : List<Any> = emptyList()

    companion object {
        // Only recipient points and headers get ids. For a point with id 5 this returns 105. A
        // header gets 0 at position 0 and 1 anywhere else. So when point ids are not negative,
        // point ids never clash with header ids.
        @JvmStatic
        fun stableIdOf(item: ListItem, position: Int): Long = when (item) {
            is RecipientPointItem -> item.recipientPointId + 100L
            is HeaderItem -> if (position == 0) 0L else 1L
            else -> RecyclerView.NO_ID
        }
    }

    /**
     * Header and footer are both the single HeaderItem value, so the list holds at most one of
     * them. Showing the footer while the header is present does nothing, and hiding either one
     * removes the first copy found. An appended HeaderItem sits past position 0, so it is drawn
     * with the item layout.
     */
    fun setFooterVisible(visible: Boolean) {
        val item = HeaderItem
        // Hiding submits even when no HeaderItem is present. The diff is then empty and nothing is
        // redrawn.
        if (!visible) {
            val newList = items - item
            submitList(newList)
        } else {
            if (!items.contains(item)) {
                val newList = items + item
                submitList(newList)
            }
        }
    }

    /**
     * Works like setFooterVisible, but prepends. The HeaderItem then lands at position 0 and gets
     * the header layout.
     */
    fun setHeaderVisible(visible: Boolean) {
        val item = HeaderItem

        if (!visible) {
            val newList = items - item
            submitList(newList)
        } else {
            if (!items.contains(item)) {
                val newList = listOf(item) + items
                submitList(newList)
            }
        }
    }

    /**
     * The old list must be captured before items is replaced, because DiffUtil compares the two.
     * Items must hold the new list before dispatchUpdatesTo runs, so that RecyclerView reads the
     * new rows when it rebinds after the notifications.
     */
    fun submitList(value: List<Any>) {
        val old = items
        items = value
        // Move detection is on, and the diff runs on the calling thread. The size of the work
        // grows with both lists.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(old, value, this, 3), true)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * In kinds 2, 3 and 5 the cast only checks the item's type, and a wrong item throws
     * ClassCastException. Every row of those kinds shares one view type. Kind 0 gives each
     * HeaderItem a layout by position, and anything else -1. Kinds 1, 6 and others take the item's
     * own viewType, which onCreateViewHolder checks against one id.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        0 -> {
            val item = items[position]
            when (item) {
                is RecipientPointItem -> R.layout.list_points_expandable_item
                is HeaderItem -> {
                    if (position == 0) {
                        R.layout.layout_new_headeritem
                    } else {
                        R.layout.layout_new_itemitem
                    }
                }
                else -> -1
            }

        }
        1 -> (items[position] as ViewItem).viewType
        6 -> (items[position] as ViewItem).viewType
        2 -> {
            items[position] as DateViewItem
            R.id.mixed_items_2
        }
        3 -> {
            items[position] as DeliveryIntervalViewItem
            R.id.mixed_items_3
        }
        // The base adapter returns 0 here, so kind 4 has a single view type.
        4 -> super.getItemViewType(position)
        5 -> {
            items[position] as PaymentAddressViewItem
            R.id.mixed_items_4
        }
        else -> (items[position] as ViewItem).viewType
    }

    override fun getItemCount(): Int = items.size
    /**
     * Only kind 0 computes ids, through stableIdOf. Other kinds get the base adapter's NO_ID.
     */
    override fun getItemId(position: Int): Long = when (kind) {
        0 -> stableIdOf(items[position] as ListItem, position)
        else -> super.getItemId(position)
    }

    /**
     * In kind 4 the adapter keeps the RecyclerView it is attached to in listener. The detach
     * override clears it, so the view is held only while attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = when (kind) {
        4 -> {
            super.onAttachedToRecyclerView(recyclerView)
            listener = recyclerView
        }
        else -> super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Each kind binds its own item class. A holder or item of another type throws
     * ClassCastException, because holders come from onCreateViewHolder for the same kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val item = items[position]

                // Kind 0 binds only recipient point rows. Header and item rows built from
                // HeaderItem get no binding here.
                if (item is RecipientPointItem) {
                    val pointHolder = holder as RecipientPointViewHolder
                    val itemClick = listener as RecipientPointsPageCallbacks
                    val binding = pointHolder.binding
                    // Only the first row moves its guideline to 0; other rows keep the layout's value.
                    val paddingGl = binding.startGuide as Guideline
                    val layoutParams = paddingGl.layoutParams as ConstraintLayout.LayoutParams
                    // The tag stores the guideline's layout percent the first time this holder is
                    // bound. A holder moved to position 0 and later recycled can then restore that
                    // value. For example, if the layout sets 0.1, row 0 gets 0.0, and the same
                    // holder bound at position 3 reads 0.1 back from the tag.
                    if (paddingGl.tag == null) {
                        paddingGl.tag = layoutParams.guidePercent
                    }
                    layoutParams.guidePercent = if (position == 0) 0.0f else paddingGl.tag as Float
                    // The params are assigned back so the guideline takes the changed percent.
                    paddingGl.layoutParams = layoutParams
                    val root = binding.root
                    val statusTextView = binding.endGuide as TextView
                    // The click is set on every bind, so a recycled holder sends the item it now
                    // shows, not an earlier one.
                    ViewUtils.setOnClick(root, ClickAction(2, itemClick, item))
                    (binding.contentView as TextView).setTextOrHide(item.number)
                    (binding.titleText as TextView).setTextOrHide(item.address)
                    // mutate gives this view its own drawable state, so the color filter set below
                    // tints only this row's status background and not other views loaded from the
                    // same resource.
                    val drawable = statusTextView.background.mutate()
                    val resources = binding.root.resources
                    // The when is an expression over the enum with no else branch. A new Status
                    // value will not compile until it is placed in one of the three color groups.
                    val statusColorRes = when (item.status) {
                        Status.NEW,
                        Status.OPEN,
                        Status.SCHEDULED,
                        Status.AVAILABLE,
                        Status.PLANNED,
                        Status.SUSPENDED_ORDER_PLANNED,
                        Status.DELETED -> R.color.mixed_items_deleted
                        Status.ACTIVE,
                        Status.COURIER_IS_ON_HIS_WAY,
                        Status.ASSIGNED,
                        Status.IN_PROGRESS,
                        Status.ON_THE_WAY,
                        Status.ARRIVED,
                        Status.REACTIVATED -> R.color.mixed_items_reactivated
                        Status.CANCELED,
                        Status.CANCELED_USER,
                        Status.COMPLETED,
                        Status.ARRIVED_DELIVERY,
                        Status.DELAYED -> R.color.mixed_items_delayed
                    }
                    val statusColor = ResourcesCompat.getColor(resources, statusColorRes, null)
                    // SRC_IN keeps the background's shape and alpha and swaps in the status color.
                    drawable.colorFilter = PorterDuffColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
                    statusTextView.setTextOrHide(item.statusText)
                }
            }
            // Kinds 1 and 6 hand binding to the holder, which gets the listener when created.
            1 -> (holder as ItemViewHolder).bind(items[position] as ViewItem)
            6 -> (holder as ItemViewHolder).bind(items[position] as ViewItem)
            // A new ItemClickListener is set on each bind, holding the current holder and item.
            2 -> {
                val dateHolder = holder as DateViewHolder
                val item = items[position] as DateViewItem
                val binding = dateHolder.binding
                binding.label.text = item.label
                binding.root.setOnClickListener(ItemClickListener(2, dateHolder, item))
            }
            3 -> {
                val intervalHolder = holder as DeliveryIntervalViewHolder
                val item = items[position] as DeliveryIntervalViewItem
                val binding = intervalHolder.binding
                binding.title.text = item.label
                (binding.root as ConstraintLayout).setOnClickListener(ItemClickListener(13, intervalHolder, item))
            }
            // Kind 4 sets only the label. It adds no click handling here.
            4 -> {
                val detailHolder = holder as DetailViewHolder
                val item = items[position] as DateViewModel
                detailHolder.binding.label.text = item.label
            }
            // Kind 5 draws a radio icon from isSelected and tags the clickable area by address
            // index, so index 2 gives the tag "paymentAddress2".
            5 -> {
                val paymentHolder = holder as PaymentAddressViewHolder
                val item = items[position] as PaymentAddressViewItem
                val binding = paymentHolder.binding
                val titleTextView = binding.titleTextView
                val clickableLayout = binding.clickableLayout as LinearLayout
                val title = item.addressText
                val isDisabled = item.isDisabled
                titleTextView.text = title
                val iconRes = if (item.isSelected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
                binding.iconImageView.setImageDrawable(
                    AppCompatResources.getDrawable(binding.root.context, iconRes)
                )
                clickableLayout.tag = "paymentAddress" + item.addressIndex
                val textColorRes = if (isDisabled) R.color.mixed_items_text_color_res_1 else R.color.mixed_items_text_color_res_2
                binding.titleTextView.setTextColor(binding.getColorFromBinding(textColorRes))
                // Disabled rows clear the click listener. Otherwise a recycled holder would keep
                // the listener from an enabled row it showed before.
                if (!isDisabled) {
                    clickableLayout.setOnClickListener(ItemClickListener(15, paymentHolder, item))
                } else {
                    clickableLayout.setOnClickListener(null)
                }
            }
            else -> (holder as ItemViewHolder).bind(items[position] as ViewItem)
        }
    }

    /**
     * Each kind inflates one layout and looks up its required children one after another.
     * missingId always holds the id being looked up, so the exception names the first child that
     * was not found. For example, if address_text_view is found but number_text_view is not, the
     * message names number_text_view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // Recipient point rows get a holder over the expandable section binding. The other
                // layouts from getItemViewType go to the when below.
                if (viewType == R.layout.list_points_expandable_item) {
                    var missingId = R.id.address_text_view
                    val addressTextView = ViewBindings.findChildViewById(view, R.id.address_text_view) as TextView?
                    if (addressTextView != null) {
                        missingId = R.id.number_text_view
                        val numberTextView = ViewBindings.findChildViewById(view, R.id.number_text_view) as TextView?
                        if (numberTextView != null) {
                            missingId = R.id.padding_gl
                            val paddingGl = ViewBindings.findChildViewById(view, R.id.padding_gl) as Guideline?
                            if (paddingGl != null) {
                                missingId = R.id.status_text_view
                                val statusTextView = ViewBindings.findChildViewById(view, R.id.status_text_view) as TextView?
                                if (statusTextView != null) {
                                    val binding = ExpandableSectionBinding(
                                        view as LinearLayout, addressTextView, numberTextView, paddingGl, statusTextView
                                    )
                                    return RecipientPointViewHolder(binding)
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                // Header and item rows both use a LayeredViewHolder. The header row is built with
                // the extra false argument and its own binding call.
                return when (viewType) {
                    R.layout.layout_new_itemitem -> LayeredViewHolder(CourierRowBinding.bindItem(view))
                    R.layout.layout_new_headeritem -> LayeredViewHolder(CourierRowBinding.bindHeader(view), false)
                    else -> throw RuntimeException("Wrong viewType")
                }
            }
            1 -> {
                // Only one view type is accepted. A ViewItem reporting any other viewType throws
                // here.
                if (viewType != R.id.mixed_items_5) {
                    throw IllegalStateException("Unknown view type")
                }
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false)
                var missingId = R.id.first_image_view
                val firstImageView = ViewBindings.findChildViewById(view, R.id.first_image_view) as ImageView?
                if (firstImageView != null) {
                    missingId = R.id.first_text_view_2
                    val firstTextView = ViewBindings.findChildViewById(view, R.id.first_text_view_2) as TextView?
                    if (firstTextView != null) {
                        missingId = R.id.second_image_view_2
                        val secondImageView = ViewBindings.findChildViewById(view, R.id.second_image_view_2) as ImageView?
                        if (secondImageView != null) {
                            missingId = R.id.second_text_view_2
                            val secondTextView = ViewBindings.findChildViewById(view, R.id.second_text_view_2) as TextView?
                            if (secondTextView != null) {
                                val binding = ProfileItemBinding(
                                    view as ConstraintLayout, firstImageView, firstTextView, secondImageView, secondTextView
                                )
                                // The cast to a function type is checked only as a function of one
                                // argument. The parameter type is erased, so a listener taking
                                // another type fails only when it is called.
                                return ProfileItemViewHolder(binding, listener as (ProfileItemViewModel) -> Unit)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.booking_delivery_date_item, parent, false)
                val textView = ViewBindings.findChildViewById(view, R.id.text_view_1) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_1)
                    )
                // The item binding gets 0 here, while kind 4 gives the same binding class 1.
                DateViewHolder(DateItemBinding(view as FrameLayout, textView, 0), listener as SameDayTimePickerHandler)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.booking_delivery_interval_item, parent, false)
                val textView = ViewBindings.findChildViewById(view, R.id.text_view_3) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_3)
                    )
                DeliveryIntervalViewHolder(
                    DeliveryIntervalItemBinding(view as ConstraintLayout, textView, 0),
                    listener as SameDayTimePickerHandler
                )
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_delete_reason_item, parent, false)
                val textView = ViewBindings.findChildViewById(view, R.id.text_view_2) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_2)
                    )
                // The holder gets this adapter, not the listener. In kind 4, listener holds the
                // RecyclerView.
                DetailViewHolder(DateItemBinding(view as FrameLayout, textView, 1), this)
            }
            5 -> {
                // Unlike kinds 1, 6 and else, kind 5 does not check viewType. getItemViewType
                // already gives every row the same id.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.double_button_layout, parent, false)
                var missingId = R.id.icon_image_view_3
                val iconImageView = ViewBindings.findChildViewById(view, R.id.icon_image_view_3) as ImageView?
                if (iconImageView != null) {
                    missingId = R.id.clickable_layout
                    val clickableLayout = ViewBindings.findChildViewById(view, R.id.clickable_layout) as LinearLayout?
                    if (clickableLayout != null) {
                        missingId = R.id.title_text_view_3
                        val titleTextView = ViewBindings.findChildViewById(view, R.id.title_text_view_3) as TextView?
                        if (titleTextView != null) {
                            val binding = PaymentMethodItemBinding(
                                view as ConstraintLayout, iconImageView, clickableLayout, titleTextView
                            )
                            return PaymentAddressViewHolder(binding, listener as (Int) -> Unit)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            6 -> {
                // Region rows need the mixed_items_6 view type and a progress bar. The holder gets
                // the listener as a one-argument function and an extra byte 0.
                if (viewType != R.id.mixed_items_6) {
                    throw IllegalStateException("Unknown view type")
                }
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
                var missingId = R.id.icon_image_view_1
                val iconImageView = ViewBindings.findChildViewById(view, R.id.icon_image_view_1) as ImageView?
                if (iconImageView != null) {
                    missingId = R.id.title_text_view_1
                    val titleTextView = ViewBindings.findChildViewById(view, R.id.title_text_view_1) as TextView?
                    if (titleTextView != null) {
                        missingId = R.id.progress_bar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                        if (progressBar != null) {
                            val binding = PaymentMethodItemBinding(
                                view as ConstraintLayout, iconImageView, titleTextView, progressBar, 2
                            )
                            return RegionItemViewHolder(binding, listener as (Any?) -> Any?, 0.toByte())
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Kind 7, and any kind without its own branch, requires the mixed_items_1 view
                // type and builds payment method rows.
                if (viewType != R.id.mixed_items_1) {
                    throw IllegalStateException("Unknown view type")
                }
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_method_item, parent, false)
                var missingId = R.id.icon_image_view_2
                val iconImageView = ViewBindings.findChildViewById(view, R.id.icon_image_view_2) as ImageView?
                if (iconImageView != null) {
                    missingId = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById(view, R.id.value_text_view) as TextView?
                    if (valueTextView != null) {
                        missingId = R.id.title_text_view_2
                        val titleTextView = ViewBindings.findChildViewById(view, R.id.title_text_view_2) as TextView?
                        if (titleTextView != null) {
                            val binding = PaymentMethodItemBinding(
                                view as ConstraintLayout, iconImageView, valueTextView, titleTextView, 0
                            )
                            // Same holder class as kind 6, built from a binding with a value text
                            // view instead of a progress bar.
                            return RegionItemViewHolder(binding, listener as (Any?) -> Any?)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Pairs with onAttachedToRecyclerView. Clearing listener stops kind 4 from keeping the
     * detached RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = when (kind) {
        4 -> {
            super.onDetachedFromRecyclerView(recyclerView)
            listener = null
        }
        else -> super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Kind 4 starts with an empty mutable list. Its listener stays null until the adapter is
     * attached.
     */
    constructor() : this(4) {
        items = mutableListOf()
    }

    /**
     * Date rows. The handler is cast back to SameDayTimePickerHandler when holders are created.
     */
    constructor(onDateClicked: SameDayTimePickerHandler) : this(2) {
        this.listener = onDateClicked
    }

    /**
     * Takes the same listener type as the kind 2 constructor. The Byte argument selects this
     * overload, which serves delivery interval rows.
     */
    constructor(onDeliveryIntervalClicked: SameDayTimePickerHandler, byte: Byte) : this(3) {
        this.listener = onDeliveryIntervalClicked
    }

    /**
     * Region rows. The dispatcher is cast to a one-argument function when holders are created.
     */
    constructor(onRegionClicked: PresentationLambdaDispatcher) : this(6) {
        this.listener = onRegionClicked
    }

    /**
     * The Byte argument selects this overload over the kind 6 one. Kind 7 takes the else branches.
     */
    constructor(onApiUrlClicked: PresentationLambdaDispatcher, byte: Byte) : this(7) {
        this.listener = onApiUrlClicked
    }

    /**
     * The caller chooses kind; kind 1 casts this listener to a profile row's click handler and
     * kind 5 to (Int) -> Unit when creating holders.
     */
    constructor(clickListener: Function1<*, Unit>, kind: Int) : this(kind) {
        // The caller may pass any kind. The stored function is cast by whichever branch that kind
        // reaches, so kinds 6 and above cast it to (Any?) -> Any?.
        this.listener = clickListener
    }

    /**
     * Recipient point rows. The callbacks are cast back on every bind of a point row.
     */
    constructor(itemClick: RecipientPointsPageCallbacks) : this(0) {
        this.listener = itemClick
    }
}
