package items

import adapter.ViewItem
import com.zenberel.delivery.client.R

/**
 * A developer-menu row: its title, read when the row is drawn, and what a tap on it does.
 */
class ActionViewItem(val title: () -> String, val action: () -> Unit) : ViewItem() {
    override fun getViewType(): Int = R.id.test_utils_list_2
}
