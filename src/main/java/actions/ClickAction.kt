package actions

import android.view.View

/**
 * A row click that hands the bound item to the list's callback; kind 2 is the recipient-point row.
 */
class ClickAction(
    private val kind: Int,
    private val callback: Function1<*, *>,
    private val item: Any
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        (callback as (Any) -> Any?).invoke(item)
    }
}
