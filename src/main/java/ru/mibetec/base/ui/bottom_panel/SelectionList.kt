package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ru.mibetec.base.R
import ru.mibetec.base.utils.BottomPanelSelectionDialogItemView
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.dpToPx

/**
 * A titled column of rows, one per item. A SelectionItem row shows its subtitle and a mark when
 * selected; any other item shows its TextItem text or its string form. A tap selects that row alone
 * and reports its index to onItemSelectedListener.
 */
class SelectionList(
    context: Context,
    title: CharSequence,
    private val items: List<Any>
) : LinearLayout(context) {

    var onItemSelectedListener: ((Int) -> Any?)? = null

    private val rows = ArrayList<BottomPanelSelectionDialogItemView>()

    init {
        orientation = VERTICAL
        // A blank title adds no header row.
        if (title.isNotBlank()) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.textSize = 18f
            titleView.setPadding(context.dpToPx(16), context.dpToPx(12), context.dpToPx(16), context.dpToPx(12))
            addView(titleView)
        }
        val inflater = LayoutInflater.from(context)
        items.forEachIndexed { index, item ->
            val row = inflater.inflate(R.layout.item_bottom_panel_selection, this, false) as BottomPanelSelectionDialogItemView
            row.item = item as? SelectionItem
            if (item !is SelectionItem) {
                row.binding.titleView.text = (item as? TextItem)?.text ?: item.toString()
            }
            row.setOnClickListener { onRowClicked(index) }
            rows.add(row)
            addView(row)
        }
    }

    /** Reports the tapped SelectionItem itself rather than its index. */
    @JvmName("setOnSelectionItemSelectedListener")
    fun setOnItemSelectedListener(listener: (SelectionItem) -> Unit) {
        onItemSelectedListener = { index -> listener(items[index] as SelectionItem) }
    }

    private fun onRowClicked(index: Int) {
        items.forEach { (it as? SelectionItem)?.isSelected = false }
        (items[index] as? SelectionItem)?.isSelected = true
        rows.forEach { it.updateCheckboxVisibility() }
        onItemSelectedListener?.invoke(index)
    }
}
