/*
 * Shows a titled SelectionList in a bottom panel. The list is wrapped in a NestedScrollView so
 * long lists can scroll, and the picked item is forwarded to onItemSelected.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.base.ui.bottom_panel.SelectionList
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.dpToPxFromContextOwner
import ru.mibetec.base.utils.setPaddingBottom

class SelectionListBottomPanel(
    context: Context,
    private val title: String,
    private val items: ArrayList<SelectionItem>,
    private val onItemSelected: (SelectionItem) -> Unit
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View {
        val selectionList = SelectionList(context, title, items)
        // With clipToPadding off, children may draw into the 40 dp bottom padding instead of being
        // cut off at its edge.
        selectionList.clipToPadding = false
        selectionList.setPaddingBottom(dpToPxFromContextOwner(40))
        selectionList.setOnItemSelectedListener { item -> onItemSelected(item) }
        val scrollView: ViewGroup = NestedScrollView(context, null)
        // Full width and wrap-content height let the list grow to its whole length, and the scroll
        // view scrolls it.
        scrollView.addView(selectionList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return scrollView
    }
}
