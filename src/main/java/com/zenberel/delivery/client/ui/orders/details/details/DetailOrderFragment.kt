/*
 * Renders the order-details screen as a passive view for DetailOrderPresenter: the presenter
 * decides what to show and calls the show, hide and set methods here, and clicks are sent back to
 * the presenter. onCreateView must run before the other methods because it creates the marker
 * factory and resets the avatar cache, and onViewCreated then wires every static button to a
 * presenter callback. The address and order-info lists use RecyclerView adapters that are created
 * on first use and then updated through DiffUtil. Badges, pre-assigned courier photos and
 * payment-increase options are dynamic views that are cleared and rebuilt on each call. State that
 * lives across calls is the binding, the last loaded avatar URL, the open tip tooltip and the
 * marker factory.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.LabeledText
import app.dialog.MessageDialog
import app.dialog.AlertMessage
import address.Address2
import order.info.OrderInfoItem
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.core.context.ToolbarActivity as ActivityTracker
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsBinding
import com.zenberel.delivery.client.databinding.ItemBindingTwo
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.details.items.AddressAdapter
import com.zenberel.delivery.client.ui.orders.details.details.items.OrderInfoAdapter
import com.zenberel.delivery.client.ui.orders.details.details.items.address.addressDelegate
import com.zenberel.delivery.client.ui.orders.details.details.items.orderinfo.orderInfoDelegate
import com.zenberel.delivery.client.ui.orders.details.flow.DocumentItem
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowStrings
import calendar.weekday.DayOfWeekAdjuster
import app.marker.map.MarkerBitmapFactory
import app.marker.map.TwoColorBoldTextBuilder
import com.squareup.picasso.Callback
import diffs.AddressDiffCallback
import diffs.OrderInfoDiffCallback
import intents.startWhatsAppChat
import bindings.ItemBadgeBinding
import ru.mibetec.client.ui.orders_list.databinding.OrderListTipBinding as TipTooltipBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.BottomPanelItem
import ru.mibetec.base.utils.BottomPanelSelectionView
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.TwoColorText
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.tryCallPhone
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import app.util.showSnackbar
import imaging.AvatarTransformation

class DetailOrderFragment : BasePresenterFragment<DetailOrderPresenter>(), DetailOrderView {
    /**
     * The tip tooltip now on screen, if any; showTipsPopup dismisses it before opening a new one
     * and hideTipsPopup dismisses it and clears the field, so this field refers to at most one
     * tooltip.
     */
    private var topBlockBorderView: PopUpViewTooltip? = null
    /**
     * URL of the last avatar that Picasso loaded successfully; setCourierAvatar skips the request
     * when asked for the same URL. It is set only in the success callback, so a failed load is
     * tried again on the next call, and onCreateView resets it because a recreated view has not
     * received the image.
     */
    private var courierAvatarUrl: String = ""

    /**
     * Created in onCreateView; setActivePoint reaches it through a safe call, so before that point
     * the icon receives a null bitmap instead of throwing.
     */
    private var markerFactory: MarkerBitmapFactory? = null

    /**
     * Must be assigned before showDownloadDocumentsDialog runs, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var downloadDocumentsMapper: OrderFlowStrings

    /**
     * Lazy because reading resources needs an attached fragment; it is built on the first
     * estimated-time or address render and then shared by both, and it gets the two colours
     * through DayOfWeekAdjuster.
     */
    private val twoColorTextBuilder by lazy { TwoColorBoldTextBuilder(DayOfWeekAdjuster(resources.getColor(R.color.address_text_color, null), resources.getColor(R.color.mixed_items_text_color_res_2, null))) }

    val binding by viewBindingOf(FragmentOrderDetailsBinding::inflate)

    override val presenter: DetailOrderPresenter by moxyPresenter { presenterProvider.get() as DetailOrderPresenter }

    /**
     * True when this fragment is nested inside another fragment; onViewCreated reads it to decide
     * the top margin.
     */
    private val scrollDelegate by lazy { parentFragment != null }
    val isCompactLayout = lazy { DetailOrderFragmentProvider(this, 2).invoke() as Boolean }

    override fun hideCourierName() {
        binding.courierInfo.courierName.hide()
    }

    /**
     * Builds one bottom-panel row per DocumentItem in the same order, so the selected position
     * indexes straight back into items. The when is exhaustive: three kinds are object cases and
     * Address is matched by type because it is a class.
     */
    override fun showDownloadDocumentsDialog(items: List<DocumentItem>) {
        val context = requireContext()
        val list = items.map { item ->
            val strings = downloadDocumentsMapper.strings
            when (item) {
                DocumentItem.Invoice -> BottomPanelItem(false, strings.getString(R.string.detail_order_2), R.drawable.ic_document)
                DocumentItem.Receipt -> BottomPanelItem(false, strings.getString(R.string.detail_order_4), R.drawable.ic_document)
                DocumentItem.Photo -> BottomPanelItem(false, strings.getString(R.string.detail_order_1), R.drawable.ic_document_archive)
                is DocumentItem.Address -> BottomPanelItem(false, strings.getString(R.string.detail_order_3), R.drawable.ic_document)
            }
        }
        // The panel takes an ArrayList, so the mapped list is copied into one; the callback gives
        // the chosen item, not the position, to the presenter.
        BottomPanelSelectionView(context, ArrayList(list)) { position ->
            presenter.onDownloadDocumentSelected(items[position])
        }.show()
    }

    /**
     * The view is shown and made clickable on every call, but the network load runs only when the
     * URL differs from the last successful one. Repeated presenter updates with the same courier
     * therefore do not reload or flash the image.
     */
    override fun setCourierAvatar(avatarUrl: String) {
        binding.courierInfo.courierImage.show()
        binding.courierInfo.courierImage.setOnClickListener { presenter.onCourierAvatarClicked() }

        if (courierAvatarUrl != avatarUrl) {
            // Loads through the app's Picasso instance, crops with AvatarTransformation and shows
            // the placeholder until the image arrives.
            PicassoFactory.createPicasso(context).load(avatarUrl)
                .transform(AvatarTransformation()).placeholder(R.drawable.ic_courier_photo_placeholder).into(
                    binding.courierInfo.courierImage,
                    object : Callback {
                        override fun onSuccess() {
                            courierAvatarUrl = avatarUrl
                        }

                        // Failures leave courierAvatarUrl unchanged, so the placeholder remains
                        // and the next call retries the same URL.
                        override fun onError() {
                        }
                    })
        }
    }

    override fun hideCourierAvatar() {
        binding.courierInfo.courierImage.hide()
    }

    override fun setCourierLabel(label: String, selfEmployedText: String?) {
        binding.courierInfo.courierLabelLayout.show()
        binding.courierInfo.courierLabelText.text = label
        binding.courierInfo.selfEmployedBadge.setTextOrHide(selfEmployedText)
    }

    /**
     * Replaces the click handler with an empty one so a placeholder tap does nothing, while the
     * view stays clickable.
     */
    override fun showCourierAvatarPlaceholder() {
        binding.courierInfo.courierImage.show()
        binding.courierInfo.courierImage.setImageResource(R.drawable.ic_courier_photo_placeholder)
        binding.courierInfo.courierImage.setOnClickListener { }
    }

    override fun setNoEstimatedTime() {
        binding.orderCourierArrivalTime.hide()
    }

    /**
     * Reuses the map-marker renderer to draw one numbered marker and takes its bitmap for a plain
     * ImageView. The coordinates are unused here because only the bitmap is read, and pointNumber
     * becomes the marker's text, so point 3 shows a marker labelled 3.
     */
    override fun setActivePoint(pointNumber: Int) {
        binding.nextPointIcon.show()
        binding.nextPointIcon.setImageBitmap(markerFactory?.mapMarkerItems(
            listOf(
                MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_address_started,
                    46,
                    39,
                    MarkerViewItem.Type.ORDER_ADDRESS_STARTED,
                    pointNumber.toString()
                )
            )
        )?.firstOrNull()?.bitmap)
    }

    override fun setCurrentAddress(address: String) {
        binding.orderAddress.text = address
        binding.orderAddress.show()
    }

    override fun hideCourierBadges() {
        binding.courierBadgeLayout.setVisible(false)
    }

    override fun hideOrderNumber() {
        binding.orderId.hide()
    }

    override fun hideCourierLabel() {
        binding.courierInfo.courierLabelLayout.hide()
    }

    override fun showFailureMessage(message: String) {
        showSnackbar(message, SnackbarStyle.ERROR)
    }

    /**
     * The button's visibility must change before updateCallOrWhatsAppLayout runs, because that
     * method reads the children's current visibility to decide whether the row is shown.
     */
    override fun showWhatsappButton() {
        binding.whatsappButton.show()
        updateCallOrWhatsAppLayout()
    }

    override fun setCourierName(name: String) {
        binding.courierInfo.courierName.show()
        binding.courierInfo.courierName.text = name
    }

    override fun showTipButton(text: String) {
        binding.tipCourierButton.text = text
        binding.tipCourierButton.show()
    }

    override fun hideTipsPopup() {
        topBlockBorderView?.dismiss()
        topBlockBorderView = null
    }

    override fun hideCourierNotAssignedLabel() {
        binding.courierInfo.courierNotAssignedLabel.hide()
    }

    override fun setOrderPrice(price: String) {
        binding.orderPrice.text = price
        binding.orderPrice.show()
    }

    override fun hideWhatsAppButton() {
        binding.whatsappButton.hide()
        updateCallOrWhatsAppLayout()
    }

    override fun setCourierWillBeAssignedAtMessage(text: String?) {
        binding.courierWillBeAssignedAt.setTextOrHide(text)
    }

    override fun setOrderNumber(number: String) {
        binding.orderId.text = number
        binding.orderId.show()
    }

    /**
     * The container is visible only for a non-empty list, and removeAllViews runs first so
     * repeated calls replace the badges instead of adding to them. Each title/value pair inflates
     * one badge view, so two pairs give exactly two children.
     */
    override fun showCourierBadges(badges: List<Pair<CharSequence, CharSequence>>) {
        binding.courierBadgeLayout.setVisible(badges.isNotEmpty())
        binding.courierBadgeLayout.removeAllViews()
        badges.forEach { (title, value) ->
            val itemBinding = ItemBadgeBinding.inflate(layoutInflater).also {
                it.titleView.text = title
                it.extraView.text = value
            }

            binding.courierBadgeLayout.addView(itemBinding.root)
        }
    }

    override fun hideCourierInfoSection() {
        binding.courierInfo.root.setVisible(false)
    }

    /**
     * The adapter is created once and reused. A diff is computed only when the adapter already
     * holds items, so the first fill only assigns the list and dispatches nothing.
     */
    override fun showOrderInfo(headerTitle: String, items: List<OrderInfoItem>) {
        binding.expandDetailsHeader.show()
        binding.expandableOrderInfo.show()

        binding.orderInfoHeader.text = headerTitle
        if (binding.orderInfoList.adapter == null) {
            binding.orderInfoList.adapter = OrderInfoAdapter(orderInfoDelegate())
        }

        var diff: DiffUtil.DiffResult? = null
        // The diff compares the old list with the new one and must run before the assignment,
        // because afterwards the adapter no longer holds the old list. The second argument enables
        // move detection.
        if ((binding.orderInfoList.adapter as OrderInfoAdapter).items != null) {
            diff = DiffUtil.calculateDiff(
                OrderInfoDiffCallback((binding.orderInfoList.adapter as OrderInfoAdapter).items, items),
                true
            )
        }

        (binding.orderInfoList.adapter as OrderInfoAdapter).items = items
        // Dispatched after the assignment so that, when the adapter receives the change
        // notifications, it already reads the new list.
        diff?.dispatchUpdatesTo(binding.orderInfoList.adapter!!)
    }

    override fun appendRepeatButton(repeatButtonText: String) {
        binding.repeatButton.text = repeatButtonText
        binding.repeatButton.show()
    }

    override fun hideWillAssignLabel() {
        binding.courierInfo.willAssignCourierLabel.hide()
    }

    override fun showNeutralMessage(message: String) {
        showSnackbar(message, SnackbarStyle.NEUTRAL)
    }

    override fun showTipAndRateLabel(tipAndRate: String) {
        binding.courierInfo.courierTipsAndRate.show()
        binding.courierInfo.courierTipsAndRate.text = tipAndRate
    }

    override fun hideTipButton() {
        binding.tipCourierButton.hide()
    }

    override fun hidePreassignedCouriersLabel() {
        binding.courierInfo.foundCouriersLabel.hide()
    }

    /**
     * Rebuilds the row of candidate courier photos and appends a placeholder circle that shows
     * plusText. With an empty list nothing is added and the layout's visibility is left as it was.
     * With three URLs the row gets four 32dp views with start margins 0, -8, -8 and -8 dp.
     */
    override fun showPreassignedCouriers(plusText: String, courierPhotoUrls: List<String>) {
        binding.courierInfo.courierAssignmentPhotosLayout.removeAllViews()
        if (courierPhotoUrls.isNotEmpty()) {
            courierPhotoUrls.forEachIndexed { index, photoUrl ->
                // Каждое следующее фото наезжает на предыдущее
                val startMargin = if (index == 0) 0 else -dpToPx(8)
                val imageView = ImageView(context)
                imageView.id = View.generateViewId()
                val params = LinearLayout.LayoutParams(dpToPx(32), dpToPx(32))
                params.setMargins(startMargin, 0, 0, 0)
                imageView.layoutParams = params
                binding.courierInfo.courierAssignmentPhotosLayout.addView(imageView)
                // The image load is posted to the view's message queue, so it starts after the
                // view has been added to the layout.
                imageView.post {
                    PicassoFactory.createPicasso(context).load(photoUrl)
                        .transform(AvatarTransformation()).into(imageView)
                }
            }
            // The trailing counter uses the same 32dp size and -8dp overlap as the photos, so it
            // sits on top of the last photo.
            val plusView = TextView(context)
            plusView.id = View.generateViewId()
            plusView.setBackgroundResource(R.drawable.ic_courier_photo_placeholder)
            plusView.text = plusText
            plusView.gravity = Gravity.CENTER
            val params = LinearLayout.LayoutParams(dpToPx(32), dpToPx(32))
            params.setMargins(-dpToPx(8), 0, 0, 0)
            plusView.layoutParams = params
            binding.courierInfo.courierAssignmentPhotosLayout.addView(plusView)
            binding.courierInfo.courierAssignmentPhotosLayout.show()
        }
    }

    /**
     * With the price hidden, the order id's top and bottom are pinned to the top and bottom of
     * badgesLayout, which centres it on that row. The layout's existing constraints are cloned
     * first, so applyTo changes only these two connections.
     */
    override fun hideOrderPrice() {
        binding.orderPrice.hide()
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.detailsLayout)
        constraintSet.connect(binding.orderId.id, ConstraintSet.TOP, binding.badgesLayout.id, ConstraintSet.TOP, 0)
        constraintSet.connect(binding.orderId.id, ConstraintSet.BOTTOM, binding.badgesLayout.id, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(binding.detailsLayout)
    }

    /**
     * Any open tooltip is dismissed first so only one stays attached. The new tooltip is anchored
     * above the tip button with an 8dp gap, a 6dp arrow and a fixed 270dp width. Tapping its body
     * and tapping its kind view call different presenter handlers.
     */
    override fun showTipsPopup(text: String) {
        topBlockBorderView?.dismiss()
        topBlockBorderView = null
        val tooltipBinding = TipTooltipBinding.inflate(LayoutInflater.from(requireContext()))
        val tooltipView = tooltipBinding.root
        tooltipBinding.textView.text = text
        val tooltipBuilder = PopUpViewTooltip.Builder.on(binding.tipCourierButton)
        val tooltip = tooltipBuilder.tooltip
        tooltip.setCustomView(tooltipView)
        tooltip.setDistanceWithView(dpToPx(8))
        tooltip.setArrowHeight(dpToPx(6))
        tooltip.setOverrideWidth(dpToPx(270))
        tooltip.setPosition(PopUpViewTooltip.Position.TOP)
        topBlockBorderView = tooltipBuilder.show()
        tooltipView.setOnClickListener { presenter.tipsPopupClick() }
        tooltipBinding.kind.setOnClickListener { presenter.tipsPopupCloseClick() }
        // The arrow size is applied again on the shown tooltip, after Builder.show has created it.
        topBlockBorderView?.setArrowHeight(dpToPx(6))
        topBlockBorderView?.setArrowWidth(dpToPx(6))
    }

    override fun hideCallButton() {
        binding.callButton.hide()
        updateCallOrWhatsAppLayout()
    }

    override fun hideDocumentLoadingProgress() {
        binding.documentsProgressBar.hide()
        binding.downloadDocumentsButton.show()
    }

    /**
     * Dials through the activity returned by ActivityTracker, not through this fragment. When
     * tryCallPhone returns false, the presenter is told the number could not be called.
     */
    override fun openDial(phone: String) {
        val activity = ActivityTracker.getCurrentActivity()
        if (!activity.tryCallPhone(phone)) {
            presenter.onUnableCallNumber()
        }
    }

    override fun setNoActivePoint() {
        binding.nextPointIcon.hide()
    }

    override fun setOrderStatus(backgroundResId: Int, statusText: String) {
        binding.orderStatus.text = statusText
        binding.orderStatus.setBackgroundResource(backgroundResId)
    }

    override fun appendEditButton(editButtonText: String) {
        binding.editButton.text = editButtonText
        binding.editButton.show()
    }

    override fun appendAdditionalActionsButton() {
        binding.additionalActionsButton.show()
    }

    /**
     * downloadAndLinkSpace separates the two buttons, so it is shown only when the share button is
     * already VISIBLE. A download button made INVISIBLE by showDocumentLoadingProgress counts as
     * not visible in the matching check in showShareTrackingLinkButton.
     */
    override fun showDownloadDocumentsButton(text: String) {
        binding.downloadDocumentsButton.text = text
        if (binding.shareTrackingLinkButton.isVisible) {
            binding.downloadAndLinkSpace.show()
        }
        binding.downloadDocumentsButton.show()
    }

    override fun hideRepeatButton() {
        binding.repeatButton.hide()
    }

    /**
     * The time text is turned into a two-colour spannable, and BoldMode.SECOND selects which part
     * is bold.
     */
    override fun setEstimatedTime(estimatedTime: TwoColorText) {
        binding.orderCourierArrivalTime.show()
        binding.orderCourierArrivalTime.text =
            twoColorTextBuilder.buildSpannable(estimatedTime, TwoColorBoldTextBuilder.BoldMode.SECOND)
    }

    override fun hideOrderInfo() {
        binding.expandDetailsHeader.hide()
        binding.expandableOrderInfo.hide()
    }

    override fun hideWillAssignDateTime() {
        binding.courierInfo.courierAssignmentPrecision.hide()
    }

    override fun hidePreassignedCouriers() {
        binding.courierInfo.courierAssignmentPhotosLayout.hide()
    }

    /**
     * Animated collapse; rotationX 0 restores the arrow, while expandOrderInfo flips it with 180.
     */
    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.setExpanded(false, true)
        binding.expandDetailsArrow.rotationX = 0f
    }

    override fun hideCourierPhone() {
        binding.courierInfo.courierPhoneLayout.hide()
    }

    override fun hideLookingForCourierMessage() {
        binding.lookingForCourierContainer.hide()
    }

    /**
     * An empty list only hides the RecyclerView and returns, so the adapter keeps its previous
     * items until the next non-empty call. The adapter is created once, and the delegate sends
     * expand, collapse, document, phone and scroll events to the presenter.
     */
    override fun refreshAddressSection(addresses: List<Address2>) {
        if (addresses.isEmpty()) {
            binding.addressList.hide()
            return
        }

        if (binding.addressList.adapter == null) {
            binding.addressList.adapter = AddressAdapter(
                addressDelegate(
                    twoColorTextBuilder = twoColorTextBuilder,
                    onItemExpanded = { presenter.onAddressItemExpanded(it) },
                    onItemCollapsed = { presenter.onAddressItemCollapsed(it) },
                    onDownloadSignOrPlacePressed = { presenter.onDownloadSignOrPlacePressed(it) },
                    onAddressPhonePressed = { presenter.onAddressPhonePressed(it) },
                    onScrollToExpandedAddressesRequired = { presenter.onScrollToExpandedAddressesRequired() },
                )
            )
        }

        // Same pattern as showOrderInfo: the diff is taken against the old items before they are
        // replaced and is dispatched after, and the first fill only assigns the list.
        var diff: DiffUtil.DiffResult? = null
        if ((binding.addressList.adapter as AddressAdapter).items != null) {
            diff = DiffUtil.calculateDiff(
                AddressDiffCallback((binding.addressList.adapter as AddressAdapter).items, addresses),
                true
            )
        }

        (binding.addressList.adapter as AddressAdapter).items = addresses
        diff?.dispatchUpdatesTo(binding.addressList.adapter!!)

        binding.addressList.show()
    }

    override fun showCallButton() {
        binding.callButton.show()
        updateCallOrWhatsAppLayout()
    }

    override fun showWillAssignLabel(label: String) {
        binding.courierInfo.willAssignCourierLabel.text = label
        binding.courierInfo.willAssignCourierLabel.show()
    }

    override fun hideCurrentAddress() {
        binding.orderAddress.hide()
    }

    override fun setCourierPhone(phone: String) {
        binding.courierInfo.courierPhoneLayout.show()
        binding.courierInfo.courierPhone.text = phone
    }

    override fun showRateButton(text: String) {
        binding.rateCourierButton.text = text
        binding.rateCourierButton.show()
    }

    override fun showShareTrackingLinkButton(text: String) {
        binding.shareTrackingLinkButton.text = text
        if (binding.downloadDocumentsButton.isVisible) {
            binding.downloadAndLinkSpace.show()
        }
        binding.shareTrackingLinkButton.show()
    }

    override fun hideEditButton() {
        binding.editButton.hide()
    }

    override fun showCourierInfoSection() {
        binding.courierInfo.root.setVisible(true)
    }

    override fun hideAdditionalActionsButton() {
        binding.additionalActionsButton.hide()
    }

    override fun hideDownloadDocumentsButton() {
        binding.downloadDocumentsButton.hide()
        if (binding.shareTrackingLinkButton.isVisible) return
        binding.downloadAndLinkSpace.hide()
    }

    override fun hideTipAndRateLabel() {
        binding.courierInfo.courierTipsAndRate.hide()
    }

    override fun showCourierNotAssignedLabel(text: String) {
        binding.courierInfo.courierNotAssignedLabel.text = text
        binding.courierInfo.courierNotAssignedLabel.show()
    }

    /**
     * Switches the searching-for-courier block between two modes. A null courierSearchInfo shows
     * the progress indicator, while a non-null one hides it and shows the payment-increase panel.
     * The paid-more note is visible only when paymentIncreasedText is not null.
     */
    override fun showLookingForCourierMessage(
        message: String,
        paymentIncreasedText: String?,
        courierSearchInfo: PaymentIncreaseSelector?,
    ) {
        binding.lookingForCourierContainer.show()
        binding.lookingForCourierMessage.text = message
        binding.paymentIncreasedContainer.setVisible(paymentIncreasedText != null)
        binding.paymentIncreasedText.text = paymentIncreasedText
        binding.lookingForCourierProgress.setVisible(courierSearchInfo == null)
        binding.paymentIncreaseLayout.root.setVisible(courierSearchInfo != null)
        binding.paymentIncreaseLayout.title.text = courierSearchInfo?.title
        // The listener is set even when courierSearchInfo is null, and in that case the presenter
        // receives null from a tap.
        binding.paymentIncreaseLayout.infoButton.setOnClickListener {
            presenter.onNumberOfAttemptHintClicked(courierSearchInfo)
        }
        binding.paymentIncreaseLayout.increaseButton.text = courierSearchInfo?.button
        binding.paymentIncreaseLayout.increaseButton.setOnClickListener {
            presenter.onSpeedUpSearchClicked()
        }

        // The option views are removed and inflated again on every call, so the options shown
        // always match the latest options list.
        binding.paymentIncreaseLayout.optionsLayout.removeAllViews()
        // Width 0 with weight 1 gives every option an equal share of the row, so three options
        // each take a third. The same params instance is passed to every addView.
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        val list: List<IncreaseOption> = courierSearchInfo?.options ?: emptyList()
        for (option in list) {
            val percentage = option.percentage
            val hint = option.hint
            val isEnabled = option.enabled
            val isSelected = option.selected
            // Captures this iteration's option, so each view reports its own option to the
            // presenter.
            val listener = { presenter.onPaymentIncreaseOptionSelected(option) }

            val itemBinding: ItemBindingTwo = ItemBindingTwo.inflate(layoutInflater, null, false)

            itemBinding.paymentIncreasePercent.isEnabled = isEnabled
            itemBinding.paymentIncreasePercent.text = percentage
            itemBinding.paymentIncreaseHint.isEnabled = isEnabled
            itemBinding.paymentIncreaseHint.text = hint
            // Enabled and selected are set on the root and on the text views, so their state-based
            // styling follows the option's flags.
            itemBinding.root.apply {
                this.isEnabled = isEnabled
                this.isSelected = isSelected
                setOnClickListener { listener() }
            }

            binding.paymentIncreaseLayout.optionsLayout.addView(itemBinding.root, params)
        }
    }

    /**
     * The inflater and container arguments are unused because viewBindingOf supplies the root
     * view. A new MarkerBitmapFactory is created for each view hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        markerFactory = MarkerBitmapFactory(resources, 0)
        courierAvatarUrl = ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No top margin when nested in a parent fragment, 32dp when standalone.
        val layoutParams = binding.mainOrderContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = if (scrollDelegate) 0 else dpToPx(32)
        binding.mainOrderContainer.layoutParams = layoutParams

        binding.editButton.setOnClickListener { presenter.onEditClicked() }
        binding.additionalActionsButton.setOnClickListener { presenter.onAdditionalActionsClicked() }
        binding.repeatButton.setOnClickListener { presenter.onRepeatClicked() }
        binding.whatsappButton.setOnClickListener { presenter.onWhatsAppClicked() }
        binding.callButton.setOnClickListener { presenter.onCallClicked() }
        binding.courierInfo.courierActionButton.setOnClickListener { presenter.onCopyPhoneClicked() }
        binding.rateCourierButton.setOnClickListener { presenter.onRateClicked() }
        binding.tipCourierButton.setOnClickListener { presenter.onTipClicked() }
        binding.downloadDocumentsButton.setOnClickListener { presenter.onDownloadDocumentsClicked() }
        binding.shareTrackingLinkButton.setOnClickListener { presenter.onShareTrackingLinkClicked() }
        // The header does not toggle the view itself. It asks the presenter, based on the current
        // isExpanded state, and the presenter answers with expandOrderInfo or collapseOrderInfo.
        binding.expandDetailsHeader.setOnClickListener { if (binding.expandableOrderInfo.isExpanded) presenter.onCollapseClicked() else presenter.onExpandClicked() }
        binding.orderId.setOnClickListener { presenter.onOrderIdClicked() }
        binding.orderPaymentStatus.setOnClickListener { presenter.onPaymentStatusClick() }
    }

    /**
     * The call/WhatsApp row is shown only while at least one child is VISIBLE; children that are
     * INVISIBLE or GONE count as hidden. Every show or hide of the call and WhatsApp buttons calls
     * this afterwards.
     */
    fun updateCallOrWhatsAppLayout() {
        binding.callOrWhatsAppLayout.setVisible(binding.callOrWhatsAppLayout.children.any { it.visibility == View.VISIBLE })
    }

    override fun showAlertMessage(message: AlertMessage) {
        // Opens a MessageDialog for the alert, passing null as the third argument.
        MessageDialog(requireContext(), message, null).show()
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.setExpanded(true, true)
        binding.expandDetailsArrow.rotationX = 180f
    }

    /**
     * Opens the chat through the startWhatsAppChat Context extension, using the fragment's
     * required context.
     */
    override fun openWhatsApp(phone: String) {
        requireContext().startWhatsAppChat(phone)
    }

    /**
     * The download button is made invisible, not hidden, while the progress bar shows, and
     * hideDocumentLoadingProgress reverses both changes.
     */
    override fun showDocumentLoadingProgress() {
        binding.documentsProgressBar.show()
        binding.downloadDocumentsButton.makeInvisible()
    }

    /**
     * A null status is passed through to setTextOrHide as it is.
     */
    override fun setPaymentStatus(status: String?) {
        binding.orderPaymentStatus.setTextOrHide(status)
    }

    override fun showSuccessMessage(message: String) {
        showSnackbar(message, SnackbarStyle.SUCCESS)
    }

    override fun showWillAssignDateTime(willAssign: String) {
        binding.courierInfo.courierAssignmentPrecision.text = willAssign
        binding.courierInfo.courierAssignmentPrecision.show()
    }

    override fun showPreassignedCouriersLabel(label: String) {
        binding.courierInfo.foundCouriersLabel.text = label
        binding.courierInfo.foundCouriersLabel.show()
    }

    /**
     * Reports the vertical position of topBlockBorder, taken from y and truncated to whole pixels,
     * once layout is final. requestLayout has just flagged the view, so isLayoutRequested is
     * normally true and the report usually comes from the doOnNextLayout callback. The direct
     * branch covers a view that is already laid out with no layout pending.
     */
    override fun measureTopSectionHeight() {
        // Получаем значение положения нижней границы блока после
        // корректного определения их размеров
        binding.topBlockBorder.requestLayout()
        binding.topBlockBorder.apply {
            if (isLaidOut && !isLayoutRequested) {
                presenter.onTopBlockHeightMeasured(binding.topBlockBorder.y.toInt())
            } else {
                doOnNextLayout {
                    presenter.onTopBlockHeightMeasured(binding.topBlockBorder.y.toInt())
                }
            }
        }
    }

    override fun showVehicleNumber(vehicleNumber: String?) {
        binding.courierInfo.courierVehicleNumber.setTextOrHide(vehicleNumber)
    }

    override fun hideAddressSection() {
        binding.addressList.hide()
    }

    override fun hideRateButton() {
        binding.rateCourierButton.hide()
    }

    /**
     * The spacer is hidden only when the download button is not VISIBLE either; otherwise it stays
     * as it is.
     */
    override fun hideShareTrackingLinkButton() {
        binding.shareTrackingLinkButton.hide()
        if (binding.downloadDocumentsButton.isVisible) return
        binding.downloadAndLinkSpace.hide()
    }

    override fun setDeafMuteIconVisible(isVisible: Boolean) {
        binding.courierInfo.courierDeafMute.setVisible(isVisible)
    }

    /**
     * The badge is shown only for non-null, non-empty text, and both null and empty text hide it.
     */
    override fun setReturnInProgress(text: String?) {
        if (text?.isNotEmpty() == true) {
            binding.returnBadge.text = text
            binding.returnBadge.show()
        } else {
            binding.returnBadge.hide()
        }
    }

    companion object
}
