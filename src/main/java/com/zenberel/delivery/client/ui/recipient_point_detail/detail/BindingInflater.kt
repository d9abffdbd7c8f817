/*
 * Inflates the recipient point detail layout and builds a FragmentRecipientPointDetailsBinding
 * from its children, failing as soon as a required child is absent. The object implements the
 * three-argument function type itself, so it can be passed wherever an inflate factory of that
 * shape is expected, as the fragment does with viewBinding. The layout is always inflated detached
 * and is added to the parent separately when asked. Children are then looked up one by one inside
 * a labelled run block, and the first miss breaks out to an exception that names that id.
 */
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
import com.zenberel.delivery.client.R

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecipientPointDetailsBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecipientPointDetailsBinding {
        // Passing false makes inflate return the inflated layout root rather than parent, and the
        // later cast to SupportScrollView depends on that; attaching is done separately below.
        val view = inflater.inflate(R.layout.fragment_recipient_point_detail_info, parent, false)
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws a NullPointerException
            // before any child is checked.
            parent!!.addView(view)
        }
        // Every required child is looked up in turn; id keeps the one that turned out to be missing
        var id = R.id.bottom_sheet_mode_space
        // The labelled block is the single exit for failures: each ?: return@lookup leaves it with
        // id still holding the failing lookup, and control falls through to the throw after it.
        // Only a pass where every lookup succeeds reaches the return inside, which returns from
        // invoke itself, not just from the block.
        run lookup@{
            // Casting to a nullable type lets a missing view arrive as null and take the early
            // exit, while a view of another type throws ClassCastException instead of the
            // missing-view error.
            val bottomSheetModeSpace = ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = R.id.binding_inflater_1
            // This result is discarded: the view is not passed to the binding, yet its absence or
            // wrong type still aborts inflation.
            ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = R.id.call_and_whatsapp_space
            val callAndWhatsappSpace = ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@lookup
            id = R.id.call_button
            val callButton = ViewBindings.findChildViewById<View>(view, id) as CenteredButton? ?: return@lookup
            id = R.id.copy_courier_phone_button
            val copyCourierPhoneButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton? ?: return@lookup
            id = R.id.binding_inflater_2
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = R.id.binding_inflater_3
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = R.id.courier_assignment_photos_layout
            val courierAssignmentPhotosLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@lookup
            id = R.id.binding_inflater_4
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.courier_assignment_precision
            val courierAssignmentPrecision = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.binding_inflater_5
            // There is no cast here, so any View under this id passes and only absence fails.
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.courier_deaf_mute
            val courierDeafMute = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = R.id.courier_image
            val courierImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = R.id.binding_inflater_6
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.courier_label
            val courierLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.courier_name
            val courierName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.courier_not_assigned_label
            val courierNotAssignedLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.courier_phone
            val courierPhone = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.binding_inflater_7
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.binding_inflater_8
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.binding_inflater_9
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            // The root is cast without a check, so a layout whose root is not a SupportScrollView
            // fails with ClassCastException after the lookups above have already passed.
            val root = view as SupportScrollView
            id = R.id.expand_arrow
            val expandArrow = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@lookup
            id = R.id.expand_details_header
            val expandDetailsHeader = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.expandable_order_info
            val expandableOrderInfo = ViewBindings.findChildViewById<View>(view, id) as ExpandableLayout? ?: return@lookup
            id = R.id.found_couriers_label
            val foundCouriersLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.binding_inflater_10
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.order_id
            val orderId = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.binding_inflater_11
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.order_info_title
            val orderInfoTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.order_info_recycler
            val orderInfoRecycler = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@lookup
            id = R.id.order_status
            val orderStatus = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            id = R.id.top_block_border
            // Kept as a plain View because the fragment uses only View members on it, such as its
            // y position and layout state.
            val topBlockBorder = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.whatsapp_button
            val whatsappButton = ViewBindings.findChildViewById<View>(view, id) as CenteredButton? ?: return@lookup
            id = R.id.will_assign_courier_label
            val willAssignCourierLabel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@lookup
            // Arguments are positional, so reordering either this list or the constructor's
            // parameters without the other can silently swap views of the same type, such as two
            // TextViews, with no compile error.
            return FragmentRecipientPointDetailsBinding(
                root, bottomSheetModeSpace, callAndWhatsappSpace, callButton,
                copyCourierPhoneButton, courierAssignmentPhotosLayout, courierAssignmentPrecision,
                courierDeafMute, courierImage, courierLabel, courierName, courierNotAssignedLabel,
                courierPhone, expandArrow, expandDetailsHeader, expandableOrderInfo,
                foundCouriersLabel, orderId, orderInfoTitle, orderInfoRecycler, orderStatus,
                topBlockBorder, whatsappButton, willAssignCourierLabel
            )
        }
        // Reached only after a failed lookup; getResourceName turns the int id into its
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        // Example: if call_button is absent, the lookups before it succeed, id was last set to
        // R.id.call_button, and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
