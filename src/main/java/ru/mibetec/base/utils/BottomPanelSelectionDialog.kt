/*
 * Shows a bottom panel with a title and a list of items, and reports the position of the item the
 * user taps. onCreateView builds a vertical LinearLayout with a styled title, then one inflated
 * item view per entry in items, in list order. Every row's click goes through onItemClicked. It
 * changes the shared Item objects so only the tapped one is selected, refreshes every row, calls
 * the position callback and then closes the panel. The Item objects are held by reference, so
 * their selection flags stay changed in the caller's list after the panel closes.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import res.R
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog

class BottomPanelSelectionDialog(
    context: Context,
    private val title: CharSequence,
    private val items: List<Item>,
    private val onItemPositionSelected: (Int) -> Unit
) : BottomPanelDialog(context) {
    /**
     * isSelected is a var because onItemClicked rewrites it on every item whenever one is tapped;
     * tag is carried along but not read here.
     */
    data class Item(
        val title: String,
        val subtitle: String?,
        val tag: String,
        var isSelected: Boolean
    )

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        /**
         * The bottom padding keeps space below the last row.
         */
        layout.setPadding(0, 0, 0, dpToPx(40))

        val titleTextView = TextView(context)
        titleTextView.setTextColor(context.getColorCompat(R.color.title_text))
        titleTextView.typeface = ResourcesCompat.getFont(context, R.font.title_font)
        titleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.title_text_size).toFloat()
        )
        val horizontalPadding = dpToPx(16)
        val verticalPadding = context.dpToPx(12)
        titleTextView.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        titleTextView.text = title
        titleTextView.isClickable = true
        layout.addView(titleTextView)

        val itemViews = ArrayList<BottomPanelSelectionDialogItemView>()
        /**
         * Each click listener captures this lambda, so a tap refreshes every row, not just the
         * tapped one. The list is read at click time, so rows added later in the loop are included
         * too.
         */
        val refreshItemViews: () -> Unit = {
            itemViews.forEach { it.refresh() }
        }

        val inflater = LayoutInflater.from(context)
        /**
         * The index is captured per row and passed back as the selected position. For example,
         * tapping the third row reports 2.
         */
        items.forEachIndexed { index, item ->
            val itemView = inflater.inflate(R.layout.bottom_panel_selection_dialog_item, layout, false)
                    as BottomPanelSelectionDialogItemView
            itemView.setItem(item)
            itemView.setOnClickListener { onItemClicked(item, refreshItemViews, index) }
            itemViews.add(itemView)
            layout.addView(itemView)
        }
        return layout
    }

    /**
     * Clears every flag before setting one, so exactly one item is selected afterwards, even if
     * the list came in with several selected. The rows are refreshed and the callback runs before
     * close(true) dismisses the panel.
     */
    private fun onItemClicked(selectedItem: Item, refreshItems: () -> Unit, selectedIndex: Int) {
        items.forEach { it.isSelected = false }
        selectedItem.isSelected = true
        refreshItems()
        onItemPositionSelected(selectedIndex)
        close(true)
    }
}
