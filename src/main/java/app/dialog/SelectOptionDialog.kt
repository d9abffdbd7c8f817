/*
 * Shows items as a SelectionList inside a MessageDialog titled "Select option:" with no positive
 * button; the list's selection listener is an ActionDispatcher that gets this dialog and the code
 * 12.
 */
package app.dialog

import android.content.Context
import android.widget.FrameLayout
import app.dispatch.ActionDispatcher
import ru.mibetec.base.ui.bottom_panel.SelectionList

class SelectOptionDialog(
    context: Context,
    val items: List<Any>,
    val onItemSelected: (Int) -> Any?
) : MessageDialog(context, AlertMessage(title = "Select option:", positiveButtonSpec = null), null) {

    /**
     * Ignores the customView field, which is null here.
     */
    override fun addCustomView(customViewContainer: FrameLayout) {
        customViewContainer.addView(
            SelectionList(context, "", items).apply {
                onItemSelectedListener = ActionDispatcher(this@SelectOptionDialog, 12)
            },

            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
