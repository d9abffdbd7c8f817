/*
 * Shows one order's details as the passive view of a Moxy presenter. The presenter decides what to
 * display and calls show/hide methods that set text and visibility on views from the binding, fill
 * two RecyclerViews, load courier images with Picasso and open dialogs, tooltips, calls and
 * WhatsApp. User clicks go back to the presenter and are not handled here. Some state lives only
 * in this fragment: the marker mapper, created in onCreateView; the single open tooltip; and the
 * last avatar URL that loaded. Pairs of buttons share spacer views, so each show/hide method
 * checks its partner's visibility before changing the spacer.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.startWhatsApp
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressDiffCallback
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentsMapper
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDiffCallback
import com.squareup.picasso.Callback
import moxy.ktx.moxyPresenter
import addressadapter.AddressAdapter
import databinding.FragmentOrderDetailsV2Binding
import infoadapter.OrderInfoAdapter
import res.ColorRes
import res.DrawableRes
import transforms.ImageTransform
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.CallUtils
import ru.mibetec.base.utils.DimenUtils
import ru.mibetec.base.utils.EstimatedTime
import ru.mibetec.base.utils.EtaFormatter
import ru.mibetec.base.utils.ListDialog
import ru.mibetec.base.utils.PicassoHolder
import ru.mibetec.base.utils.ViewVisibilityUtils
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding
import tooltipbinding.TooltipBinding

class DetailOrderV2Fragment : BaseMoxyFragment<DetailOrderV2Presenter>(), DetailOrderV2View {
    /**
     * The moxyPresenter delegate asks presenterProvider for an instance only when Moxy needs a new
     * presenter, and Moxy manages its lifetime.
     */
    override val presenter: DetailOrderV2Presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentOrderDetailsV2Binding::inflate)
    /**
     * Read lazily from the arguments. requireArguments() throws IllegalStateException if the
     * fragment was created without arguments, so instances must come from newInstance.
     */
    val fullscreenMode by lazy {
        requireArguments().getBoolean(FULLSCREEN_MODE_KEY)
    }

    /**
     * Must be assigned before showDownloadDocumentsDialog runs. Reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var downloadDocumentsMapper: DownloadDocumentsMapper

    /**
     * Lazy because it reads colors from resources, which needs an attached fragment. One instance
     * is shared by the arrival-time label and the AddressAdapter.
     */
    private val twoColorTextBuilder by lazy {
        TwoColorBoldTextBuilder(
            EtaFormatter(
                ResourcesCompat.getColor(resources, ColorRes.twoColorTextFirst, null),
                ResourcesCompat.getColor(resources, ColorRes.twoColorTextSecond, null)
            )
        )
    }

    /**
     * Creates a 32x32 dp slot for the photo strip. startMargin lets the caller pull each slot left
     * over the previous one.
     */
    private fun createCourierPhotoView(startMargin: Int): ImageView {
        return ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.dpToPx(this@DetailOrderV2Fragment, 32),
                DimenUtils.dpToPx(this@DetailOrderV2Fragment, 32)
            ).apply {
                setMargins(startMargin, 0, 0, 0)
            }
        }
    }

    /**
     * Creates a round 32x32 dp badge for the end of the photo strip. It always gets a negative
     * start margin of MARGIN_DP, so it overlaps the last photo the same way the photos overlap
     * each other.
     */
    private fun createPlusBadge(text: String): TextView {
        return TextView(context).apply {
            id = View.generateViewId()
            setBackgroundResource(DrawableRes.roundPlaceholder)
            setText(text)
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.dpToPx(this@DetailOrderV2Fragment, 32),
                DimenUtils.dpToPx(this@DetailOrderV2Fragment, 32)
            ).apply {
                setMargins(-DimenUtils.dpToPx(this@DetailOrderV2Fragment, MARGIN_DP), 0, 0, 0)
            }
        }
    }

    /**
     * Uses the shared Picasso instance. The round placeholder shows until the download finishes,
     * and ImageTransform is applied to the loaded bitmap.
     */
    private fun loadPhoto(view: ImageView, url: String) {
        PicassoHolder
            .get(context)
            .load(url)
            .transform(ImageTransform())
            .placeholder(DrawableRes.roundPlaceholder)
            .into(view)
    }

    /**
     * Rebuilds the strip on every call. Example with three URLs: photo 1 gets margin 0, photos 2
     * and 3 get -8 dp, then the badge also gets -8 dp, giving four overlapping circles. With an
     * empty list the container is emptied, but its visibility is not changed here;
     * hidePhotosLayout is the way to hide it.
     */
    override fun showCourierPhotos(courierPhotoUrls: List<String>, plusText: String) {
        binding.courierAssignmentPhotosLayout.removeAllViews()
        if (courierPhotoUrls.isNotEmpty()) {
            courierPhotoUrls.forEachIndexed { index, url ->
                val view = createCourierPhotoView(if (index == 0) 0 else -DimenUtils.dpToPx(this, MARGIN_DP))
                binding.courierAssignmentPhotosLayout.addView(view)
                // The load is posted, so it runs on the UI thread after the view has been added to
                // the layout.
                view.post {
                    loadPhoto(view, url)
                }
            }
            binding.courierAssignmentPhotosLayout.addView(createPlusBadge(plusText))
            ViewVisibilityUtils.show(binding.courierAssignmentPhotosLayout)
        }
    }

    /**
     * Stays null until onCreateView. If showNextPointMarker runs earlier, the safe call yields a
     * null bitmap.
     */
    private var markerMapper: MarkerOptionsV2Mapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The mapper is created here because resources are available at this point. The
        // viewBinding delegate inflates the layout when binding.root is first read.
        markerMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spacer is shown only when the details are not in fullscreen mode.
        if (!fullscreenMode) {
            ViewVisibilityUtils.show(binding.bottomSheetModeSpace)
        } else {
            ViewVisibilityUtils.hide(binding.bottomSheetModeSpace)
        }
        // Each control only forwards its click to the presenter. The presenter decides what the
        // click does.
        binding.editButton.setOnClickListener { presenter.openOrderEdit() }
        binding.additionalActionsButton.setOnClickListener { presenter.openRoute() }
        binding.repeatButton.setOnClickListener { presenter.openSupport() }
        binding.whatsappButton.setOnClickListener { presenter.showCallPhone() }
        binding.callButton.setOnClickListener { presenter.onCallOrderPhone() }
        binding.copyCourierPhoneButton.setOnClickListener { presenter.onCopyPhone() }
        binding.rateCourierButton.setOnClickListener { presenter.openMap() }
        binding.tipCourierButton.setOnClickListener { presenter.onOrderHelpClick() }
        binding.downloadDocumentsButton.setOnClickListener { presenter.showItemsMenu() }
        binding.shareTrackingLinkButton.setOnClickListener { presenter.openChat() }
        // Which presenter call is made depends on whether the section is currently expanded. The
        // actual animation happens later, when the presenter calls expandOrderInfo or
        // collapseOrderInfo.
        binding.expandDetailsHeader.setOnClickListener {
            if (binding.expandableOrderInfo.isExpanded) presenter.onChatClick() else presenter.onInfoClick()
        }
        binding.orderPaymentStatus.setOnClickListener { presenter.onCourierProfileClick() }
    }

    /**
     * Holds at most one tooltip. showTooltip and hideTooltip dismiss the current one before
     * replacing it or clearing the field.
     */
    private var tooltip: PopUpViewTooltip.TooltipView? = null

    /**
     * View.y includes translationY. It is measured relative to the parent and truncated to whole
     * pixels.
     */
    private fun getTopBlockTop() = binding.topBlockBorder.y.toInt()

    /**
     * Sends the top edge of the top block to presenter.onTabSelected once a layout pass has
     * positioned it. If the view is already laid out with no pending request, the value is sent at
     * once; otherwise it waits for the next layout change.
     */
    override fun whenLaidOut() {
        binding.topBlockBorder.requestLayout()
        val v = binding.topBlockBorder
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            presenter.onTabSelected(getTopBlockTop())
        } else {
            // The listener removes itself on its first callback, so each whenLaidOut call reports
            // at most one value from this path.
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    presenter.onTabSelected(getTopBlockTop())
                }
            })
        }
    }

    /**
     * The call and WhatsApp buttons share two spacers: callAndWhatsappSpace is shown only while
     * both buttons are visible, and buttonsBottomSpace while at least one is. Example: both are
     * shown and hideCallButton runs; the middle spacer goes, but the bottom spacer stays because
     * WhatsApp is still visible.
     */
    override fun showCallButton() {
        ViewVisibilityUtils.show(binding.callButton)
        ViewVisibilityUtils.show(binding.buttonsBottomSpace)
        if (binding.whatsappButton.isVisible) ViewVisibilityUtils.show(binding.callAndWhatsappSpace)
    }

    override fun hideCallButton() {
        ViewVisibilityUtils.hide(binding.callButton)
        ViewVisibilityUtils.hide(binding.callAndWhatsappSpace)
        if (!binding.whatsappButton.isVisible) ViewVisibilityUtils.hide(binding.buttonsBottomSpace)
    }

    /**
     * The empty listener replaces the one showCourierAvatar sets after a successful load, so
     * tapping the placeholder does nothing. avatarUrl is not reset here.
     */
    override fun showCourierPhotoPlaceholder() {
        ViewVisibilityUtils.show(binding.courierImage)
        binding.courierImage.setImageResource(DrawableRes.roundPlaceholder)
        binding.courierImage.setOnClickListener { }
    }

    /**
     * The old tooltip is dismissed first, so repeated calls never stack popups. The new one is
     * anchored above tipCourierButton.
     */
    override fun showTooltip(text: String) {
        tooltip?.dismiss()
        tooltip = null

        val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(requireContext()))
        tooltipBinding.tooltipText.text = text
        tooltip = PopUpViewTooltip.on(binding.tipCourierButton)
            .customView(tooltipBinding.root)
            .cornerRadius(DimenUtils.dpToPx(this, 8))
            .distanceWithView(DimenUtils.dpToPx(this, 6))
            .width(DimenUtils.dpToPx(this, 270))
            .position(PopUpViewTooltip.Position.TOP)
            .show()

        // Taps on the tooltip body and on its button go to two different presenter calls.
        tooltipBinding.root.setOnClickListener {
            presenter.onRetry()
        }

        tooltipBinding.tooltipButton.setOnClickListener {
            presenter.onReload()
        }

        // The arrow is sized on the tooltip returned by show(), so this happens after the popup
        // exists.
        tooltip?.setArrowHeight(DimenUtils.dpToPx(this, 6))
        tooltip?.setArrowWidth(DimenUtils.dpToPx(this, 6))
    }

    override fun hideTooltip() {
        tooltip?.dismiss()
        tooltip = null
    }

    override fun showOrderId(number: String) {
        binding.orderId.text = number
        ViewVisibilityUtils.show(binding.orderId)
    }

    override fun showOrderPrice(price: String) {
        binding.orderPrice.text = price
        ViewVisibilityUtils.show(binding.orderPrice)
    }

    override fun showOrderAddress(address: String) {
        binding.orderAddress.text = address
        ViewVisibilityUtils.show(binding.orderAddress)
    }

    override fun showArrivalTime(estimatedTime: EstimatedTime) {
        ViewVisibilityUtils.show(binding.orderCourierArrivalTime)
        // The builder splits the estimate into two colored parts and makes the second part bold.
        binding.orderCourierArrivalTime.text = twoColorTextBuilder.build(estimatedTime, TwoColorBoldTextBuilder.BoldMode.SECOND)
    }

    /**
     * Renders one marker, labeled with the index, through the mapper's legend mapping and shows
     * the bitmap of the first result. The coordinates play no part in what this method displays.
     */
    override fun showNextPointMarker(index: Int) {
        ViewVisibilityUtils.show(binding.nextPointIcon)
        val markerInphone = markerMapper
            ?.mapLegendItems(
                listOf(
                    MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableRes.markerAddressStarted,
                        46,
                        39,
                        MarkerViewItem.Type.ORDER_ADDRESS_STARTED
                    ).apply {
                        setLabel(index.toString())
                    }
                )
            )?.firstOrNull()

        binding.nextPointIcon.setImageBitmap(markerInphone?.bitmap)
    }

    override fun hideNextPointIcon() {
        ViewVisibilityUtils.hide(binding.nextPointIcon)
    }

    /**
     * i is a drawable resource id used as the status badge background.
     */
    override fun setStatus(statusText: String, i: Int) {
        binding.orderStatus.text = statusText
        binding.orderStatus.setBackgroundResource(i)
    }

    /**
     * The adapter is created on the first call and reused afterwards, so later calls update the
     * list by diffing.
     */
    override fun showOrderInfo(items: List<DetailItem>, headerTitle: String) {
        ViewVisibilityUtils.show(binding.expandDetailsHeader)
        ViewVisibilityUtils.show(binding.expandableOrderInfo)
        binding.expandDetailsTitle.text = headerTitle
        if (binding.orderInfoList.adapter == null) {
            binding.orderInfoList.adapter = OrderInfoAdapter()
        }
        // The diff is calculated against the adapter's old list before it is replaced. When the
        // adapter has no items yet, items is null, no diff is made and setItems alone fills the
        // list.
        val diffResult = (binding.orderInfoList.adapter as OrderInfoAdapter).items?.let {
            val diffCallback = OrderInfoDiffCallback(it, items)
            DiffUtil.calculateDiff(diffCallback)
        }
        (binding.orderInfoList.adapter as OrderInfoAdapter).setItems(items)
        // Updates are dispatched after setItems, so the adapter already reports the new items when
        // RecyclerView applies the notifications.
        diffResult?.dispatchUpdatesTo(binding.orderInfoList.adapter!!)
    }

    override fun hideExpandedOrderInfo() {
        ViewVisibilityUtils.hide(binding.expandDetailsHeader)
        ViewVisibilityUtils.hide(binding.expandableOrderInfo)
    }

    /**
     * URL of the last avatar that loaded successfully. It is used to skip reloading the same
     * image.
     */
    private var avatarUrl: String = ""

    /**
     * The image view is made visible even when the load is skipped because the URL matches.
     */
    override fun showCourierAvatar(url: String) {
        ViewVisibilityUtils.show(binding.courierImage)
        if (avatarUrl == url) return
        PicassoHolder
            .get(context)
            .load(url)
            .transform(ImageTransform())
            .placeholder(DrawableRes.roundPlaceholder)
            .into(binding.courierImage, object : Callback {
                // The URL is cached and the avatar becomes clickable only after a successful load.
                override fun onSuccess() {
                    avatarUrl = url
                    binding.courierImage.setOnClickListener {
                        presenter.onOpenUrl()
                    }
                }

                // Clearing the cached URL on failure lets a later call with the same URL try
                // again.
                override fun onError() {
                    avatarUrl = ""
                }
            })
    }

    override fun hideCourierImage() {
        ViewVisibilityUtils.hide(binding.courierImage)
    }

    override fun showCourierLabel(label: String) {
        ViewVisibilityUtils.show(binding.courierLabel)
        binding.courierLabel.text = label
    }

    override fun hideCourierLabel() {
        ViewVisibilityUtils.hide(binding.courierLabel)
    }

    override fun showCourierName(name: String) {
        ViewVisibilityUtils.show(binding.courierName)
        binding.courierName.text = name
    }

    override fun hideCourierName() {
        ViewVisibilityUtils.hide(binding.courierName)
    }

    override fun hideAssignmentPrecision() {
        ViewVisibilityUtils.hide(binding.courierAssignmentPrecision)
    }

    override fun showAssignmentPrecision(willAssign: String) {
        binding.courierAssignmentPrecision.text = willAssign
        ViewVisibilityUtils.show(binding.courierAssignmentPrecision)
    }

    override fun hideEditButton() {
        ViewVisibilityUtils.hide(binding.editButton)
    }

    override fun showEditButton(editButtonText: String) {
        binding.editButton.text = editButtonText
        ViewVisibilityUtils.show(binding.editButton)
    }

    override fun showPaymentStatus(s: String?) {
        binding.orderPaymentStatus.setTextOrHide(s)
    }

    /**
     * The rate and tip buttons follow the same spacer rule as call and WhatsApp: tipAndRateSpace
     * is shown only when both are visible, and buttonsBottomSpace while either is.
     */
    override fun showRateButton(text: String) {
        binding.rateCourierButton.text = text
        ViewVisibilityUtils.show(binding.rateCourierButton)
        ViewVisibilityUtils.show(binding.buttonsBottomSpace)
        if (binding.tipCourierButton.isVisible) ViewVisibilityUtils.show(binding.tipAndRateSpace)
    }

    override fun hideRateButton() {
        ViewVisibilityUtils.hide(binding.tipAndRateSpace)
        ViewVisibilityUtils.hide(binding.rateCourierButton)
        if (!binding.tipCourierButton.isVisible) ViewVisibilityUtils.hide(binding.buttonsBottomSpace)
    }

    /**
     * This shows tipAndRateSpace without checking the buttons. hideTipAndRate hides the same
     * spacer even when both buttons are visible, so these calls interact with the button pair.
     */
    override fun showTipAndRate(tipAndRate: String) {
        ViewVisibilityUtils.show(binding.tipAndRateSpace)
        ViewVisibilityUtils.show(binding.courierTipsAndRate)
        binding.courierTipsAndRate.text = tipAndRate
    }

    override fun showTipCourierButton(text: String) {
        binding.tipCourierButton.text = text
        ViewVisibilityUtils.show(binding.tipCourierButton)
        ViewVisibilityUtils.show(binding.buttonsBottomSpace)
        if (binding.rateCourierButton.isVisible) ViewVisibilityUtils.show(binding.tipAndRateSpace)
    }

    override fun hideTipCourierButton() {
        ViewVisibilityUtils.hide(binding.tipAndRateSpace)
        ViewVisibilityUtils.hide(binding.tipCourierButton)
        if (!binding.rateCourierButton.isVisible) ViewVisibilityUtils.hide(binding.buttonsBottomSpace)
    }

    override fun hideTipAndRate() {
        ViewVisibilityUtils.hide(binding.tipAndRateSpace)
        ViewVisibilityUtils.hide(binding.courierTipsAndRate)
    }

    override fun showRepeatButton(repeatButtonText: String) {
        binding.repeatButton.text = repeatButtonText
        ViewVisibilityUtils.show(binding.repeatButton)
    }

    override fun hideRepeatButton() {
        ViewVisibilityUtils.hide(binding.repeatButton)
    }

    override fun showCourierNotAssigned(text: String) {
        binding.courierNotAssignedLabel.text = text
        ViewVisibilityUtils.show(binding.courierNotAssignedLabel)
    }

    override fun hideCourierNotAssigned() {
        ViewVisibilityUtils.hide(binding.courierNotAssignedLabel)
    }

    override fun showWillAssignCourier(label: String) {
        binding.willAssignCourierLabel.text = label
        ViewVisibilityUtils.show(binding.willAssignCourierLabel)
    }

    override fun hideWillAssignCourier() {
        ViewVisibilityUtils.hide(binding.willAssignCourierLabel)
    }

    override fun showFoundCouriers(label: String) {
        binding.foundCouriersLabel.text = label
        ViewVisibilityUtils.show(binding.foundCouriersLabel)
    }

    override fun hideFoundCouriers() {
        ViewVisibilityUtils.hide(binding.foundCouriersLabel)
    }

    override fun showCourierPhone(phone: String) {
        ViewVisibilityUtils.show(binding.courierPhone)
        binding.courierPhone.text = phone
    }

    override fun hideCourierPhone() {
        ViewVisibilityUtils.hide(binding.courierPhone)
    }

    /**
     * Dials through BaseActivity's current activity rather than this fragment's own. If CallUtils
     * returns false, the presenter is asked to show an error message.
     */
    override fun callPhone(phone: String) {
        if (!CallUtils.callPhone(BaseActivity.getCurrentActivity(), phone)) {
            presenter.showErrorMessage()
        }
    }

    override fun openWhatsApp(phone: String) {
        startWhatsApp(requireContext(), phone)
    }

    override fun showDeafMute() {
        ViewVisibilityUtils.show(binding.courierDeafMute)
    }

    override fun showCopyPhoneButton() {
        ViewVisibilityUtils.show(binding.copyCourierPhoneButton)
    }

    override fun hideCopyPhoneButton() {
        ViewVisibilityUtils.hide(binding.copyCourierPhoneButton)
    }

    override fun hideDeafMute() {
        ViewVisibilityUtils.hide(binding.courierDeafMute)
    }

    /**
     * The documents and tracking-link buttons share downloadAndLinkSpace, which is shown only when
     * the other button is already visible. The check runs before this button is shown.
     */
    override fun showTrackingLinkButton(text: String) {
        binding.shareTrackingLinkButton.text = text
        if (binding.downloadDocumentsButton.isVisible) ViewVisibilityUtils.show(binding.downloadAndLinkSpace)
        ViewVisibilityUtils.show(binding.shareTrackingLinkButton)
    }

    override fun hideTrackingLink() {
        ViewVisibilityUtils.hide(binding.shareTrackingLinkButton)
        // The spacer is kept if the documents button is still visible.
        if (!binding.downloadDocumentsButton.isVisible) ViewVisibilityUtils.hide(binding.downloadAndLinkSpace)
    }

    override fun hideDocumentsButton() {
        ViewVisibilityUtils.hide(binding.downloadDocumentsButton)
        if (!binding.shareTrackingLinkButton.isVisible) ViewVisibilityUtils.hide(binding.downloadAndLinkSpace)
    }

    override fun showDocumentsButtonText(text: String) {
        binding.downloadDocumentsButton.text = text
        if (binding.shareTrackingLinkButton.isVisible) ViewVisibilityUtils.show(binding.downloadAndLinkSpace)
        ViewVisibilityUtils.show(binding.downloadDocumentsButton)
    }

    /**
     * Mirrors showCallButton: the bottom spacer always appears, and the middle spacer appears only
     * if the call button is already visible.
     */
    override fun showWhatsappButton() {
        ViewVisibilityUtils.show(binding.whatsappButton)
        ViewVisibilityUtils.show(binding.buttonsBottomSpace)
        if (binding.callButton.isVisible) ViewVisibilityUtils.show(binding.callAndWhatsappSpace)
    }

    override fun hideWhatsappButton() {
        ViewVisibilityUtils.hide(binding.whatsappButton)
        ViewVisibilityUtils.hide(binding.callAndWhatsappSpace)
        if (!binding.callButton.isVisible) ViewVisibilityUtils.hide(binding.buttonsBottomSpace)
    }

    /**
     * While documents load, the progress bar takes the button's place through
     * ViewVisibilityUtils.invisible. hideDocumentsProgress shows the button again.
     */
    override fun showDocumentsProgress() {
        ViewVisibilityUtils.show(binding.documentsProgressBar)
        ViewVisibilityUtils.invisible(binding.downloadDocumentsButton)
    }

    override fun hideDocumentsProgress() {
        ViewVisibilityUtils.hide(binding.documentsProgressBar)
        ViewVisibilityUtils.show(binding.downloadDocumentsButton)
    }

    /**
     * Dialog labels come from downloadDocumentsMapper, one per item, in list order. The clicked
     * index maps straight back to items, so labels and items must stay in the same order.
     */
    override fun showDownloadDocumentsDialog(items: List<DetailItem>) {
        ListDialog(
            requireContext(),
            ArrayList(items.map { downloadDocumentsMapper.map(it) })
        ) {
            presenter.onOrderItemClick(items[it])
        }.show()
    }

    /**
     * An empty list hides the RecyclerView but keeps the adapter and its previous items. The next
     * non-empty call is diffed against those old items.
     */
    override fun showAddresses(addresses: List<AddressItem>) {
        if (addresses.isEmpty()) {
            ViewVisibilityUtils.hide(binding.addressList)
        } else {
            if (binding.addressList.adapter == null) {
                // The adapter is created once with callbacks that forward address expand,
                // collapse, note and phone actions to the presenter. Later calls reuse it and only
                // swap items.
                binding.addressList.adapter = AddressAdapter(
                    twoColorTextBuilder,
                    { address ->
                        presenter.onAddressExpanded(address)
                    },
                    { address ->
                        presenter.onAddressCollapsed(address)
                    },
                    { address ->
                        presenter.onAddressNoteClick(address)
                    },
                    { address ->
                        presenter.onCallAddressPhone(address)
                    },
                    {
                        // Scroll to the bottom after a short delay
                        binding.scrollView.postDelayed({
                            // fullScroll(FOCUS_DOWN) moves the scroll view to its bottom edge.
                            // Posting it 300 ms later means it uses the content height at that
                            // moment rather than when the callback fired.
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        }, 300)
                    }
                )
            }
            // Uses the same diff-then-set-then-dispatch order as showOrderInfo. No diff is made
            // while the adapter has no items.
            val diffResult = (binding.addressList.adapter as AddressAdapter).items?.let {
                val diffCallback = AddressDiffCallback(it, addresses)
                DiffUtil.calculateDiff(diffCallback)
            }
            (binding.addressList.adapter as AddressAdapter).setItems(addresses)
            diffResult?.dispatchUpdatesTo(binding.addressList.adapter!!)

            ViewVisibilityUtils.show(binding.addressList)
        }
    }

    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.collapse()
        // The arrow is flipped around the X axis: 0 degrees when collapsed, 180 when expanded.
        binding.expandDetailsArrow.rotationX = 0f
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.expand()
        binding.expandDetailsArrow.rotationX = 180f
    }

    override fun hidePhotosLayout() {
        ViewVisibilityUtils.hide(binding.courierAssignmentPhotosLayout)
    }

    override fun showReturnBadge(text: String?) {
        // A null or empty text hides the badge, so callers need no separate hide method.
        if (!text.isNullOrEmpty()) {
            binding.returnBadge.text = text
            ViewVisibilityUtils.show(binding.returnBadge)
        } else {
            ViewVisibilityUtils.hide(binding.returnBadge)
        }
    }

    override fun hideArrivalTime() {
        ViewVisibilityUtils.hide(binding.orderCourierArrivalTime)
    }

    override fun showAdditionalActions() {
        ViewVisibilityUtils.show(binding.additionalActionsButton)
    }

    override fun hideAdditionalActions() {
        ViewVisibilityUtils.hide(binding.additionalActionsButton)
    }

    override fun hideOrderAddress() {
        ViewVisibilityUtils.hide(binding.orderAddress)
    }

    override fun hideOrderId() {
        ViewVisibilityUtils.hide(binding.orderId)
    }

    /**
     * Holds the argument key, the overlap margin in dp and the only factory that sets arguments.
     */
    companion object Factory {
        private const val MARGIN_DP = 8
        private const val FULLSCREEN_MODE_KEY = "fullscreenMode"

        /**
         * Stores the flag in a new arguments Bundle, which the lazy fullscreenMode property reads
         * back on first use.
         */
        fun newInstance(fullscreenMode: Boolean): DetailOrderV2Fragment =
            DetailOrderV2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FULLSCREEN_MODE_KEY, fullscreenMode)
                }
            }
    }
}
