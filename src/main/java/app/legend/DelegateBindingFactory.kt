/*
 * Builds the view binding for one adapter delegate, chosen by the integer view type that the
 * instance is created with. Some types delegate to the binding classes' own inflate methods, and
 * several types share one binding class. The others inflate a layout by hand, look up each
 * required child in a fixed order and construct the binding from the root and those children. A
 * missing child ends the lookup with a NullPointerException naming its resource. The result is
 * typed Any, so the caller has to cast it to the binding class that its view type produces.
 */
package app.legend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExpandableItemBinding
import app.binding.ImageItemBinding
import app.binding.ItemCardBinding
import app.binding.ListItemBinding
import app.binding.ScrollableTabsBinding
import app.binding.SectionBinding
import app.binding.SimpleItemBinding
import app.binding.TextItemBinding
import app.binding.TitleBinding
import app.binding.ViewBindingFactory as TwoLabelBinding
import bindings.FrameBinding
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout
import contact.ContactBinding
import contact.ContactLinearBinding
import androidx.viewbinding.ViewBindings

/**
 * Inflates the view binding of the adapter delegate selected by [viewType].
 *
 * Where several child views are required, `missingId` holds the id of the child
 * currently being looked up, so the exception names the first one that is missing.
 */
class DelegateBindingFactory(@JvmField val viewType: Int) : Function2<LayoutInflater, ViewGroup, Any> {

    /**
     * Any type without its own branch, including negatives and values above 16, falls back to
     * ItemCardBinding, the same binding as type 5. Branches that look up several children return
     * from inside their innermost check, so reaching the code after the nested ifs means a lookup
     * failed.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any {
        return when (viewType) {
            // Types 0 and 6 produce the same ListItemBinding.
            0 -> ListItemBinding.inflate(inflater, parent)
            1 -> {
                // Manual branches inflate with attachToParent false, so the parent only supplies
                // layout params and the caller attaches the view later.
                val view = inflater.inflate(R.layout.item_title, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The title layout's root is itself the TextView, so the binding gets the same
                // view as both root and text, and any other root type fails this cast with
                // ClassCastException.
                val textView = view as TextView
                TitleBinding(textView, textView)
            }
            // Types 2, 3 and 4 produce the same SimpleItemBinding.
            2 -> SimpleItemBinding.inflate(inflater, parent)
            3 -> SimpleItemBinding.inflate(inflater, parent)
            4 -> SimpleItemBinding.inflate(inflater, parent)
            5 -> ItemCardBinding.inflate(inflater, parent)
            6 -> ListItemBinding.inflate(inflater, parent)
            7 -> {
                val view = inflater.inflate(R.layout.item_two_icons_label, parent, false)
                // The four children are looked up as start_icon, end_icon, title_2 and then
                // first_text_view_2. For example, if start_icon and end_icon are found but title_2
                // is absent, missingId already holds title_2 when its lookup fails, and the
                // message names title_2.
                var missingId = R.id.start_icon
                val startIcon = ViewBindings.findChildViewById<View>(view, R.id.start_icon) as ImageView?
                if (startIcon != null) {
                    missingId = R.id.end_icon
                    val endIcon = ViewBindings.findChildViewById<View>(view, R.id.end_icon) as ImageView?
                    if (endIcon != null) {
                        missingId = R.id.title_2
                        val title = ViewBindings.findChildViewById<View>(view, R.id.title_2) as TextView?
                        if (title != null) {
                            missingId = R.id.first_text_view_2
                            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.first_text_view_2) as TextView?
                            if (subtitle != null) {
                                // The root must be a ConstraintLayout, and the cast runs only
                                // after all four children have been found.
                                val layout = view as ConstraintLayout
                                return TwoLabelBinding(layout, startIcon, endIcon, title, subtitle)
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name, which makes the message
                // identify the exact layout id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            8 -> {
                val view = inflater.inflate(R.layout.item_scrollable_tabs, parent, false)
                // The scrollable tabs layout needs a single child, the LinearLayout that holds the
                // tabs.
                val layout = ViewBindings.findChildViewById<View>(view, R.id.layout_2) as LinearLayout?
                if (layout == null) {
                    val resourceName = view.resources.getResourceName(R.id.layout_2)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The root HorizontalScrollView is passed twice, both as the binding root and as
                // its scroll view field.
                val scrollView = view as HorizontalScrollView
                ScrollableTabsBinding(scrollView, layout, scrollView)
            }
            9 -> {
                val view = inflater.inflate(R.layout.item_frame, parent, false)
                // The progress bar is only checked for presence and is not kept, so FrameBinding
                // receives just the root and the constant 1.
                if (ViewBindings.findChildViewById<View>(view, R.id.progress) as ProgressBar? == null) {
                    val resourceName = view.resources.getResourceName(R.id.progress)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                FrameBinding(view as FrameLayout, 1)
            }
            10 -> {
                val view = inflater.inflate(R.layout.item_image, parent, false)
                val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                if (image == null) {
                    val resourceName = view.resources.getResourceName(R.id.image)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The binding takes the FrameLayout root and the image found inside it.
                ImageItemBinding(view as FrameLayout, image)
            }
            11 -> {
                val view = inflater.inflate(R.layout.item_text, parent, false)
                val text = ViewBindings.findChildViewById<View>(view, R.id.text) as TextView?
                if (text == null) {
                    val resourceName = view.resources.getResourceName(R.id.text)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The binding takes the ConstraintLayout root and the text view found inside it.
                TextItemBinding(view as ConstraintLayout, text)
            }
            12 -> {
                val view = inflater.inflate(R.layout.item_contact, parent, false)
                // Contact children are required in the order icon_2, label, second_icon, title_4,
                // and the first one absent is reported.
                var missingId = R.id.icon_2
                val icon = ViewBindings.findChildViewById<View>(view, R.id.icon_2) as ImageView?
                if (icon != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById<View>(view, R.id.label) as TextView?
                    if (label != null) {
                        missingId = R.id.second_icon
                        val secondIcon = ViewBindings.findChildViewById<View>(view, R.id.second_icon) as ImageView?
                        if (secondIcon != null) {
                            missingId = R.id.title_4
                            val title = ViewBindings.findChildViewById<View>(view, R.id.title_4) as TextView?
                            if (title != null) {
                                // All four children are known at this point, so the only remaining
                                // failure is a root that is not a ConstraintLayout.
                                return ContactBinding(view as ConstraintLayout, icon, label, secondIcon, title)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            13 -> {
                // The linear contact layout checks the same four ids as type 12, plus a delegate
                // LinearLayout between second_icon and title_4.
                val view = inflater.inflate(R.layout.item_contact_linear, parent, false)
                var missingId = R.id.icon_2
                val icon = ViewBindings.findChildViewById<View>(view, R.id.icon_2) as ImageView?
                if (icon != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById<View>(view, R.id.label) as TextView?
                    if (label != null) {
                        missingId = R.id.second_icon
                        val secondIcon = ViewBindings.findChildViewById<View>(view, R.id.second_icon) as ImageView?
                        if (secondIcon != null) {
                            missingId = R.id.delegate
                            // The delegate container only has to exist and is not handed to the
                            // binding, so a layout without it still fails here even though the
                            // binding would not use it.
                            if (ViewBindings.findChildViewById<View>(view, R.id.delegate) as LinearLayout? != null) {
                                missingId = R.id.title_4
                                val title = ViewBindings.findChildViewById<View>(view, R.id.title_4) as TextView?
                                if (title != null) {
                                    // This layout's root must be a LinearLayout rather than the
                                    // ConstraintLayout of type 12.
                                    return ContactLinearBinding(view as LinearLayout, icon, label, secondIcon, title)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Types 14 and 15 produce the same SectionBinding.
            14 -> SectionBinding.inflate(inflater, parent)
            15 -> SectionBinding.inflate(inflater, parent)
            16 -> {
                val view = inflater.inflate(R.layout.item_expandable, parent, false)
                // The seven children are checked as icon_1, title_1, divider, subtitle, header,
                // expand_arrow and expandable_order_info. For example, if the first four exist but
                // header does not, the exception names header, and expand_arrow is never searched
                // for.
                var missingId = R.id.icon_1
                val icon = ViewBindings.findChildViewById<View>(view, R.id.icon_1) as ImageView?
                if (icon != null) {
                    missingId = R.id.title_1
                    val title = ViewBindings.findChildViewById<View>(view, R.id.title_1) as TextView?
                    if (title != null) {
                        missingId = R.id.divider
                        // The divider is kept as a plain View, so any view class with this id
                        // satisfies the check, unlike the other children, which are cast to
                        // specific types.
                        val divider: View? = ViewBindings.findChildViewById<View>(view, R.id.divider)
                        if (divider != null) {
                            missingId = R.id.subtitle
                            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                            if (subtitle != null) {
                                missingId = R.id.header
                                val header = ViewBindings.findChildViewById<View>(view, R.id.header) as ConstraintLayout?
                                if (header != null) {
                                    missingId = R.id.expand_arrow
                                    val arrow = ViewBindings.findChildViewById<View>(view, R.id.expand_arrow) as ImageView?
                                    if (arrow != null) {
                                        missingId = R.id.expandable_order_info
                                        // The expandable section must be an ExpandableLayout, and
                                        // the cast to it throws if the view with this id has
                                        // another type.
                                        val expandable = ViewBindings.findChildViewById<View>(view, R.id.expandable_order_info) as ExpandableLayout?
                                        if (expandable != null) {
                                            // The binding receives the root and all seven children
                                            // in their lookup order.
                                            return ExpandableItemBinding(
                                                view as ConstraintLayout, icon, title, divider, subtitle,
                                                header, arrow, expandable
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only a failed lookup in the chain above reaches this point, and missingId then
                // names that child.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> ItemCardBinding.inflate(inflater, parent)
        }
    }
}
