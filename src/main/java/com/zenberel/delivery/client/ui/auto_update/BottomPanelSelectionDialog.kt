/*
 * Builds the body of a bottom panel that lists selectable items under a bold title.
 * createContentView stacks a title TextView and one inflated row per item in a vertical
 * LinearLayout. A click on any row reports that row's index through onItemPositionSelected. No
 * state outlives the built view except the callbacks captured by the row listeners.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.base.utils.BottomPanelSelectionDialogItemView
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.dpToPxFromContextOwner
import ru.mibetec.base.utils.getColor
import com.zenberel.delivery.client.R

class BottomPanelSelectionDialog(
    context: Context,
    private val title: String,
    private val items: List<SelectionItem>,
    private val onItemPositionSelected: (Int) -> Unit
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        // Adds 40 dp of empty space below the last row.
        container.setPadding(0, 0, 0, dpToPxFromContextOwner(40))

        val titleView = TextView(context)
        titleView.setTextColor(getColor(context, R.color.mixed_items_text_color_res_2))
        titleView.typeface = ResourcesCompat.getFont(context, R.font.font_bold)
        // getDimensionPixelSize already returns pixels, so the size is given in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.bottom_panel_selection).toFloat()
        )
        val horizontalPadding = dpToPxFromContextOwner(16)
        val verticalPadding = context.dpToPx(12)
        titleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        titleView.text = title
        // A clickable title consumes touches on itself instead of passing them to the views behind
        // it.
        titleView.isClickable = true
        container.addView(titleView)

        val selectedItems = ArrayList<SelectionItem>()
        val onSelected: (SelectionItem) -> Unit = { item -> selectedItems.add(item) }
        val itemInflater = LayoutInflater.from(context)
        // position is the item's index in items, so a tap on the third row passes 2 to the
        // callback.
        items.forEachIndexed { position, item ->
            val itemView = itemInflater.inflate(R.layout.item_bottom_panel_selection, container, false) as BottomPanelSelectionDialogItemView
            itemView.item = item
            itemView.setOnClickListener {
                onSelected(item)
                onItemPositionSelected(position)
            }
            container.addView(itemView)
        }
        return container
    }
}
