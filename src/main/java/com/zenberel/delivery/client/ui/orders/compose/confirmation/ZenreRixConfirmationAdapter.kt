/*
 * Turns a list of ViewItem entries into RecyclerView rows, building each row's holder from a
 * layout chosen by the entry's viewType. The kind set by the constructor splits the row types into
 * two groups: the no-argument form builds icon, title, text and detail rows, and the list form
 * builds switch and text-field rows. Item count, view type and binding ignore kind and read
 * viewItems directly. Every entry's viewType must therefore belong to this adapter's group, or
 * holder creation throws. Each holder wraps a binding object assembled by hand from children found
 * with requireChild.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExtendedDetailsBinding
import app.binding.IconTitleStateBinding
import app.binding.OrderDetailsBinding2
import bindings.ItemBinding
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import commonitems.BindingItemHolder
import adapter.ItemViewHolder
import adapter.ViewItem
import androidx.viewbinding.ViewBindings
import orderform.address.AddressItemViewHolder as OrderItemHolder
import ru.mibetec.base.ui.views.CustomTextInputLayout
import app.ui.binding.TextLayoutBinding

/**
 * One class serves both row groups; code paths differ only in onCreateViewHolder.
 */
class ZenreRixConfirmationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which set of view types this adapter creates
    @JvmField
    val kind: Int

    // Empty until the list constructor or the screen's displayOrder sets it
    var viewItems: List<ViewItem> = emptyList()

    /**
     * Kind 0 leaves viewItems empty, so the adapter reports no rows until the list is assigned.
     */
    constructor() : super() {
        kind = 0
    }

    /**
     * Kind 1 can only create the switch and edit-text rows, so every entry here must use one of
     * those two view types.
     */
    constructor(viewItems: List<ViewItem>) : super() {
        kind = 1
        this@ZenreRixConfirmationAdapter.viewItems = viewItems
    }

    /**
     * The when has only an else branch, so both kinds count rows the same way, and an empty list
     * gives 0.
     */
    override fun getItemCount(): Int = when (this@ZenreRixConfirmationAdapter.kind) {
        else -> {
            viewItems.size
        }
    }

    /**
     * The row type is the entry's own viewType, which onCreateViewHolder matches against resource
     * ids. For example, an entry with viewType R.id.zenre_rix_confirmation_3 gives a switch row in
     * a kind-1 adapter, but in a kind-0 adapter it falls to the else branch and throws.
     */
    override fun getItemViewType(position: Int): Int = when (this@ZenreRixConfirmationAdapter.kind) {
        else -> {
            viewItems[position].viewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast to ItemViewHolder and given the entry at the same position; a holder
        // of any other type throws ClassCastException.
        when (this@ZenreRixConfirmationAdapter.kind) {
            else -> {
                (holder as ItemViewHolder).bind(viewItems[position])
            }
        }
    }

    /**
     * Dispatches on kind first, then on viewType; every branch inflates with attachToRoot false
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this@ZenreRixConfirmationAdapter.kind) {
        0 -> {
            // Using the parent's context makes rows inflate with the parent's theme.
            val inflater = LayoutInflater.from(parent.getContext())
            when (viewType) {
                // Uses the same child ids as the zenre_rix_confirmation_1 branch but a different
                // layout, a different trailing argument and an extra byte argument to the holder.
                R.id.zenre_rix_confirmation_6 -> {
                    val view = inflater.inflate(R.layout.item_confirmation_icon_title, parent, false)
                    val icon = requireChild(view, R.id.second_image_view_1) as ImageView
                    val title = requireChild(view, R.id.title_3) as TextView
                    // The root cast requires the layout's root to be a LinearLayout, otherwise
                    // ClassCastException; the same holds for every `view as LinearLayout` below.
                    BindingItemHolder(IconTitleStateBinding(view as LinearLayout, icon, title, 1), 0.toByte())
                }
                R.id.zenre_rix_confirmation_2 -> {
                    val view = inflater.inflate(R.layout.item_confirmation_order_details, parent, false)
                    val text1 = requireChild(view, R.id.text1_2) as TextView
                    val text2 = requireChild(view, R.id.text2) as TextView
                    val container = requireChild(view, R.id.container) as LinearLayout
                    val image1 = requireChild(view, R.id.image1) as ImageView
                    val text3 = requireChild(view, R.id.text3_2) as TextView
                    val text4 = requireChild(view, R.id.text4_2) as TextView
                    // Looked up only so inflation fails if this child is missing; the binding does
                    // not receive it.
                    requireChild(view, R.id.zenre_rix_confirmation_require_child_2) as LinearLayout
                    val image2 = requireChild(view, R.id.image2) as ImageView
                    val text5 = requireChild(view, R.id.text5_2) as TextView
                    val text6 = requireChild(view, R.id.text6_2) as TextView
                    val text7 = requireChild(view, R.id.text7_2) as TextView
                    // Arguments must follow OrderDetailsBinding2's parameter order; swapping two
                    // TextViews still compiles but binds the wrong fields.
                    OrderItemHolder(
                        OrderDetailsBinding2(
                            view as LinearLayout, text1, text2, container, image1,
                            text3, text4, image2, text5, text6, text7
                        )
                    )
                }
                R.id.same_day_general_info -> {
                    val view = inflater.inflate(R.layout.item_confirmation_title, parent, false)
                    // Reads the title through R.id.text6_2, the same id the order-details row
                    // uses, but inside this row's own layout.
                    val title = requireChild(view, R.id.text6_2) as TextView
                    OrderItemHolder(TextLayoutBinding(view as LinearLayout, title, 1))
                }
                R.id.zenre_rix_confirmation_5 -> {
                    val view = inflater.inflate(R.layout.item_confirmation_text, parent, false)
                    val title = requireChild(view, R.id.address_view) as TextView
                    BindingItemHolder(TextLayoutBinding(view as LinearLayout, title, 2))
                }
                R.id.layout_id -> {
                    val view = inflater.inflate(R.layout.item_confirmation_extended_details, parent, false)
                    val text1 = requireChild(view, R.id.text1_1) as TextView
                    val text2 = requireChild(view, R.id.address_text_view) as TextView
                    val text3 = requireChild(view, R.id.text3_1) as TextView
                    val text4 = requireChild(view, R.id.text4_1) as TextView
                    val container1 = requireChild(view, R.id.container1) as LinearLayout
                    val text5 = requireChild(view, R.id.text5_1) as TextView
                    // Presence check only, like the one in the order-details branch; this
                    // ImageView is not passed on.
                    requireChild(view, R.id.zenre_rix_confirmation_require_child_1) as ImageView
                    val text6 = requireChild(view, R.id.text6_1) as TextView
                    // Kept as a plain View with no cast, so any view type with this id is
                    // accepted.
                    val childView = requireChild(view, R.id.child_view)
                    val text7 = requireChild(view, R.id.text7_1) as TextView
                    val text8 = requireChild(view, R.id.text8) as TextView
                    val text9 = requireChild(view, R.id.text9) as TextView
                    val text10 = requireChild(view, R.id.text10) as TextView
                    val container2 = requireChild(view, R.id.container2) as LinearLayout
                    val text11 = requireChild(view, R.id.text11) as TextView
                    val text12 = requireChild(view, R.id.text12) as TextView
                    val text13 = requireChild(view, R.id.text13) as TextView
                    val text14 = requireChild(view, R.id.text14) as TextView
                    // Eighteen views in a fixed order that must match ExtendedDetailsBinding's
                    // parameters, where a mix-up between TextViews would not be caught at compile
                    // time.
                    OrderItemHolder(
                        ExtendedDetailsBinding(
                            view as LinearLayout, text1, text2, text3, text4, container1,
                            text5, text6, childView, text7, text8, text9, text10,
                            container2, text11, text12, text13, text14
                        )
                    )
                }
                R.id.zenre_rix_confirmation_1 -> {
                    val view = inflater.inflate(R.layout.item_confirmation_icon_title_state, parent, false)
                    val icon = requireChild(view, R.id.second_image_view_1) as ImageView
                    val title = requireChild(view, R.id.title_3) as TextView
                    BindingItemHolder(IconTitleStateBinding(view as LinearLayout, icon, title, 0))
                }
                else -> {
                    // Reached by any id outside the six above, including the two ids that only the
                    // kind-1 branch handles.
                    throw IllegalStateException("Unknown view type")
                }
            }
        }
        else -> {
            // Every kind other than 0 lands here, which in practice is 1 from the list
            // constructor.
            when (viewType) {
                R.id.zenre_rix_confirmation_3 -> {
                    val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmation_switch, parent, false)
                    // The child must really be a SwitchCompat for the cast to succeed, even though
                    // the binding only receives it as a View.
                    val switchView = requireChild(view, R.id.switch_view) as SwitchCompat
                    val title = requireChild(view, R.id.first_text_view_2) as TextView
                    BindingItemHolder(ItemBinding(view as ConstraintLayout, switchView as View, title, 1))
                }
                R.id.zenre_rix_confirmation_4 -> {
                    val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmation_edit_text, parent, false)
                    val editText = requireChild(view, R.id.edit_text) as FocusAwareEditText
                    // The inflated root must itself be a CustomTextInputLayout; it is passed both
                    // as the binding's root and as its layout argument.
                    val layout = view as CustomTextInputLayout
                    BindingItemHolder(ItemBinding(layout, editText, layout, 2), 0.toByte())
                }
                else -> {
                    // Kind-0 view types end up here and throw.
                    throw IllegalStateException("Unknown view type")
                }
            }
        }
    }

    // Looks up a child the inflated layout must contain, failing the way generated view bindings do
    private fun requireChild(root: View, id: Int): View =
        ViewBindings.findChildViewById<View>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id))
}
