/*
 * Acts as a passive view for a Moxy presenter: the presenter calls the show, hide and set methods
 * of DetailRecipientPointView, and each one only changes the visibility or content of views from
 * the binding. Events flow the other way through the click listeners set in onViewCreated, a
 * failed dial and the position reported by measureTopSectionHeight. State kept between calls is
 * the last successfully loaded avatar URL and the order info adapter, which is created once and
 * then updated by diff. The call and WhatsApp buttons share a spacer that stays visible only while
 * both buttons are visible.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import app.core.context.ToolbarActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.squareup.picasso.Callback
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.details.items.orderinfo.orderInfoDelegate
import ui.tariff_details.entries.ItemDiffCallback
import imaging.AvatarTransformation
import com.zenberel.delivery.client.ui.orders.details.details.items.OrderInfoAdapter
import app.orders.ui.ScreenNavigationClick
import app.marker.map.MarkerBitmapFactory
import intents.startWhatsAppChat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.viewBinding

class DetailRecipientPointFragment : BasePresenterFragment<DetailRecipientPointPresenter>(),
    DetailRecipientPointView {

    companion object {}

    /**
     * The object from RecipientPointSupplier is cast to the presenter type, so any other return
     * type fails with ClassCastException when the presenter is first created.
     */
    override val presenter: DetailRecipientPointPresenter by moxyPresenter {
        RecipientPointSupplier(this, 0).invoke() as DetailRecipientPointPresenter
    }
    override fun createPresenter(): DetailRecipientPointPresenter = presenter

    /**
     * BindingInflater builds this binding, so a layout missing a required child surfaces as its
     * NullPointerException.
     */
    val binding by viewBinding(BindingInflater)

    // Updated by the avatar load callback once the image has been shown
    var loadedAvatarUrl: String = ""

    /**
     * Evaluated once, on first read in onViewCreated; the supplier must return a Boolean or the
     * cast throws.
     */
    private val isBottomSheetMode by lazy { RecipientPointSupplier(this, 1).invoke() as Boolean }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MarkerBitmapFactory(resources, 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spacer is shown outside bottom-sheet mode and hidden in it.
        if (!isBottomSheetMode) {
            ViewUtils.show(binding.bottomSheetModeSpace)
        } else {
            ViewUtils.hide(binding.bottomSheetModeSpace)
        }
        // All four clickable views get the same listener class and are told apart only by the
        // integer passed with the fragment.
        binding.whatsappButton.setOnClickListener(RecipientPointClickListener(this, 0))
        binding.callButton.setOnClickListener(RecipientPointClickListener(this, 1))
        binding.copyCourierPhoneButton.setOnClickListener(RecipientPointClickListener(this, 2))
        binding.expandDetailsHeader.setOnClickListener(RecipientPointClickListener(this, 3))
    }

    override fun setCourierAvatar(avatarUrl: String) {
        ViewUtils.show(binding.courierImage)
        // Skips loading when this URL is the last one loaded successfully. Example: a first call
        // with URL a loads it and, on success, stores a, so a second call with a only makes the
        // view visible. A failed load stores nothing, so the same URL is tried again on the next
        // call.
        if (loadedAvatarUrl != avatarUrl) {
            PicassoFactory.createPicasso(context).load(avatarUrl)
                .transform(AvatarTransformation())
                .placeholder(R.drawable.ic_recipient_point_stub)
                .into(binding.courierImage, object : Callback {
                    override fun onSuccess() {
                        loadedAvatarUrl = avatarUrl
                    }

                    override fun onError() {
                    }
                })
        }
    }

    override fun showCourierAvatarPlaceholder() {
        ViewUtils.show(binding.courierImage)
        binding.courierImage.setImageResource(R.drawable.ic_recipient_point_stub)
        // Clearing the stored URL makes the next setCourierAvatar load its image even if that URL
        // was loaded before, because the view now shows the stub.
        loadedAvatarUrl = ""
        // This click listener is set only here, and setCourierAvatar does not remove it, so it
        // stays on the image once set.
        binding.courierImage.setOnClickListener(ScreenNavigationClick(6))
    }

    override fun hideCourierAvatar() {
        ViewUtils.hide(binding.courierImage)
    }

    override fun hideCourierName() {
        ViewUtils.hide(binding.courierName)
    }

    override fun hideCourierLabel() {
        ViewUtils.hide(binding.courierLabel)
    }

    override fun hideOrderInfo() {
        // The header and the expandable body are hidden together, and showOrderInfo shows both
        // again.
        ViewUtils.hide(binding.expandDetailsHeader)
        ViewUtils.hide(binding.expandableOrderInfo)
    }

    override fun hidePreassignedCouriers() {
        ViewUtils.hide(binding.courierAssignmentPhotosLayout)
    }

    override fun hideWillAssignDateTime() {
        ViewUtils.hide(binding.courierAssignmentPrecision)
    }

    override fun hideCopyPhoneButton() {
        ViewUtils.hide(binding.copyCourierPhoneButton)
    }

    override fun hideDeafMuteIcon() {
        ViewUtils.hide(binding.courierDeafMute)
    }

    override fun hideCourierPhone() {
        ViewUtils.hide(binding.courierPhone)
    }

    override fun hideOrderNumber() {
        ViewUtils.hide(binding.orderId)
    }

    override fun hideCallButton() {
        ViewUtils.hide(binding.callButton)
        // Hiding either button also hides the spacer between them; the show methods bring it back
        // only when the other button is visible.
        ViewUtils.hide(binding.callAndWhatsappSpace)
    }

    override fun hideWhatsAppButton() {
        ViewUtils.hide(binding.whatsappButton)
        ViewUtils.hide(binding.callAndWhatsappSpace)
    }

    override fun hideCourierNotAssignedLabel() {
        ViewUtils.hide(binding.courierNotAssignedLabel)
    }

    override fun hideWillAssignLabel() {
        ViewUtils.hide(binding.willAssignCourierLabel)
    }

    override fun hidePreassignedCouriersLabel() {
        ViewUtils.hide(binding.foundCouriersLabel)
    }

    override fun setOrderStatus(iconResId: Int, statusText: String) {
        binding.orderStatus.text = statusText
        binding.orderStatus.setBackgroundResource(iconResId)
    }

    override fun setCourierName(name: String) {
        ViewUtils.show(binding.courierName)
        binding.courierName.setText(name)
    }

    override fun setCourierLabel(label: String) {
        ViewUtils.show(binding.courierLabel)
        binding.courierLabel.setText(label)
    }

    override fun setCourierPhone(phone: String) {
        ViewUtils.show(binding.courierPhone)
        binding.courierPhone.text = phone
    }

    override fun setOrderNumber(number: String) {
        binding.orderId.text = number
        ViewUtils.show(binding.orderId)
    }

    override fun showCourierNotAssignedLabel(text: String) {
        binding.courierNotAssignedLabel.setText(text)
        ViewUtils.show(binding.courierNotAssignedLabel)
    }

    override fun showOrderInfo(headerTitle: String, items: List<*>) {
        ViewUtils.show(binding.expandDetailsHeader)
        ViewUtils.show(binding.expandableOrderInfo)
        binding.orderInfoTitle.text = headerTitle
        // The adapter is created on the first call only; later calls reuse it so the diff compares
        // against the items it already holds.
        if (binding.orderInfoRecycler.adapter == null) {
            binding.orderInfoRecycler.adapter =
                OrderInfoAdapter(orderInfoDelegate())
        }

        val adapter = (binding.orderInfoRecycler.adapter as OrderInfoAdapter)
        // The diff runs from the old list to the new one before the items are replaced. When the
        // adapter has no items yet, no diff is computed and the list is simply assigned.
        val diffResult = if (adapter.items != null) DiffUtil.calculateDiff(ItemDiffCallback(adapter.items!!, items, 5), true) else null
        adapter.items = items.filterNotNull()
        diffResult?.dispatchUpdatesTo(adapter)
    }

    override fun showCallButton() {
        ViewUtils.show(binding.callButton)
        // Example: showing the call button while WhatsApp is hidden leaves the spacer hidden, and
        // a later showWhatsappButton shows it because the call button is visible by then.
        if (binding.whatsappButton.visibility == View.VISIBLE) {
            ViewUtils.show(binding.callAndWhatsappSpace)
        }
    }

    override fun showCopyPhoneButton() {
        ViewUtils.show(binding.copyCourierPhoneButton)
    }

    override fun showDeafMuteIcon() {
        ViewUtils.show(binding.courierDeafMute)
    }

    override fun showWhatsappButton() {
        ViewUtils.show(binding.whatsappButton)
        if (binding.callButton.visibility == View.VISIBLE) {
            ViewUtils.show(binding.callAndWhatsappSpace)
        }
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.setExpanded(true, true)
        // rotationX flips the arrow about its horizontal axis: 180 while expanded, and 0 after
        // collapseOrderInfo.
        binding.expandArrow.rotationX = 180f
    }

    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.setExpanded(false, true)
        binding.expandArrow.rotationX = 0f
    }

    override fun openWhatsApp(phone: String) {
        val context = requireContext()
        context.startWhatsAppChat(phone)
    }

    override fun openDial(phone: String) {
        // A false result from callPhone is reported to the presenter.
        if (!callPhone(ToolbarActivity.current, phone)) {
            presenter.onUnableCallNumber()
        }
    }

    override fun measureTopSectionHeight() {
        binding.topBlockBorder.requestLayout()
        // If the border is already laid out with no pending layout, its position is reported at
        // once; otherwise a listener waits for the next layout. The value reported is the border's
        // y within its parent, including translation, truncated to Int.
        if (binding.topBlockBorder.isLaidOut && !binding.topBlockBorder.isLayoutRequested) {
            presenter.onTopBlockHeightMeasured(binding.topBlockBorder.y.toInt())
        } else {
            binding.topBlockBorder.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    border: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so it reports once for each call that
                    // takes this branch rather than on every later layout pass.
                    border.removeOnLayoutChangeListener(this)
                    presenter.onTopBlockHeightMeasured(border.y.toInt())
                }
            })
        }
    }
}
