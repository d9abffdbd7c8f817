package app.overrideconfig

import adapter.ViewItem
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigLambda

/**
 * This row item holds a title, a subtitle and a click action.
 */
class OverrideConfigAddressItem(
    val title: FragmentValueProvider,
    val subtitle: OverrideConfigLambda,
    val onClick: OverrideConfigLambda,
) : ViewItem() {

    /**
     * The resource id serves as the view type, distinct from the other override rows.
     */
    override fun getViewType(): Int = R.id.override_config_address_item
}
