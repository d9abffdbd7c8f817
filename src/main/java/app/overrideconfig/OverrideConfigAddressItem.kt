package app.overrideconfig

import adapter.ViewItem
import com.zenberel.delivery.client.R

/**
 * This row item holds a title, a subtitle and a click action.
 */
class OverrideConfigAddressItem(
    val title: () -> String,
    val subtitle: () -> Any?,
    val onClick: () -> Unit,
) : ViewItem() {

    /**
     * The resource id serves as the view type, the one TestUtilsListAdapter builds two-line rows for.
     */
    override fun getViewType(): Int = R.id.test_utils_list_1
}
