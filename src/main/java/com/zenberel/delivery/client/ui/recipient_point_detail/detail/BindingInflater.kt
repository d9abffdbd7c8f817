package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout
import databinding.FragmentRecipientPointDetailsBinding
import androidx.viewbinding.ViewBindings
import ru.mibetec.base.ui.views.CenteredButton
import ru.mibetec.base.ui.views.SupportScrollView

/**
 * Used as the inflater for viewBinding. It inflates the layout and binds every required child, or
 * throws naming the first child that is missing.
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecipientPointDetailsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecipientPointDetailsBinding {
        // Inflated with attachToRoot false so the returned view is the layout root. Attaching is
        // done by hand below, and a true attachToParent therefore needs a non-null parent.
        val view = inflater.inflate(2131558602, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Every required child is looked up in turn; id keeps the one that turned out to be missing
        var id = 2131361991
        // Any lookup returning null leaves the block early and falls through to the throw, with id
        // still holding the missing child.
        run lookup@{
            val bottomSheetModeSpace = ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = 2131362024
            // Children whose results are discarded are still required to exist, even though they
            // are not passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = 2131362036
            val callAndWhatsappSpace = ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = 2131362037
            // A child of the wrong type throws ClassCastException here instead of the missing-view
            // error.
            val callButton = ViewBindings.findChildViewById<View>(view, id) as CenteredButton? ?: return@lookup
            id = 2131362133
            val copyCourierPhoneButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? ?: return@lookup
            id = 2131362138
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = 2131362139
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = 2131362140
            val courierAssignmentPhotosLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@lookup
            id = 2131362141
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362142
            val courierAssignmentPrecision = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362144
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = 2131362145
            val courierDeafMute = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = 2131362146
            val courierImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = 2131362149
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = 2131362165
            val courierLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362168
            val courierName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362170
            val courierNotAssignedLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362171
            val courierPhone = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362174
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = 2131362176
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = 2131362235
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            // The layout root must be a SupportScrollView, or this cast fails with
            // ClassCastException.
            val root = view as SupportScrollView
            id = 2131362376
            val expandArrow = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = 2131362377
            val expandDetailsHeader = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = 2131362379
            val expandableOrderInfo = ViewBindings.findChildViewById<View>(view, id) as ExpandableLayout? ?: return@lookup
            id = 2131362428
            val foundCouriersLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362746
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = 2131362747
            val orderId = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362749
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = 2131362750
            val orderInfoTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131362751
            val orderInfoRecycler = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@lookup
            id = 2131362763
            val orderStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = 2131363179
            val topBlockBorder = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = 2131363271
            val whatsappButton = ViewBindings.findChildViewById<View>(view, id) as CenteredButton? ?: return@lookup
            id = 2131363285
            val willAssignCourierLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            // Arguments are positional and must follow the binding constructor's parameter order.
            return FragmentRecipientPointDetailsBinding(
                root, bottomSheetModeSpace, callAndWhatsappSpace, callButton,
                copyCourierPhoneButton, courierAssignmentPhotosLayout, courierAssignmentPrecision,
                courierDeafMute, courierImage, courierLabel, courierName, courierNotAssignedLabel,
                courierPhone, expandArrow, expandDetailsHeader, expandableOrderInfo,
                foundCouriersLabel, orderId, orderInfoTitle, orderInfoRecycler, orderStatus,
                topBlockBorder, whatsappButton, willAssignCourierLabel
            )
        }
        // Reached only after a failed lookup. The message uses the resource entry name of id,
        // which is more useful than the raw number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
