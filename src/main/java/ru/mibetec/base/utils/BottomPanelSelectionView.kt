/*
 * Shows a bottom panel dialog that lists the given items as tappable rows and reports which row
 * was tapped to the callback. createContentView builds a vertical LinearLayout and inflates one
 * row per item. It fills in each row's title, highlight colour and icon, then attaches a click
 * listener. If a row layout lacks the image or title child, building the content stops with an
 * exception.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat as ColorCompat
import androidx.viewbinding.ViewBindings
import ru.mibetec.base.R
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog

class BottomPanelSelectionView(
    context: Context,
    private val items: ArrayList<BottomPanelItem>,
    private val onItemCodeSelected: (Int) -> Unit
) : BottomPanelDialog(context) {
    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(0, context.dpToPx(8), 0, context.dpToPx(24))
        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_panel_selection_item, layout, false)
            layout.addView(view)
            // missingId tracks which required child is being looked up, so the exception below
            // names the first one that was not found.
            var missingId = R.id.image
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            if (image != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    val root = view as LinearLayout
                    title.text = item.title
                    if (item.highlighted) {
                        title.setTextColor(ColorCompat.getColor(context, R.color.highlighted_text))
                    }
                    val iconRes = item.iconRes
                    if (iconRes != null) {
                        image.show()
                        image.setImageResource(iconRes)
                    } else {
                        image.hide()
                    }
                    root.setOnClickListener {
                        // The callback gets the item's position in the list, not a code stored in
                        // the item; tapping the third row passes 2.
                        onItemCodeSelected(index)
                    }
                    // Skips the throw for a row whose required views were all found.
                    return@forEachIndexed
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
        return layout
    }
}
