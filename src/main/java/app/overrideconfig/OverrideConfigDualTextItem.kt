/*
 * List item holding a title message and a value message plus a change callback, identified by the
 * dual-text view type resource id.
 */
package app.overrideconfig

import adapter.ViewItem
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueCallback
import ad.LogMessage

class OverrideConfigDualTextItem(
    val title: LogMessage,
    val value: LogMessage,
    val onValueChanged: OverrideValueCallback,
) : ViewItem() {

    override fun getViewType(): Int = R.id.override_config_dual_text_item
}
