/*
 * Pairs a title message with a SetupResponseFunction value and a change callback under its own
 * view type id, unlike the dual-text item, whose value is a message.
 */
package app.overrideconfig

import adapter.ViewItem
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueCallback
import com.zenberel.delivery.client.ui.test_utils.override_configs.SetupResponseFunction
import ad.LogMessage

class OverrideConfigTextItem(
    val title: LogMessage,
    val value: SetupResponseFunction,
    val onValueChanged: OverrideValueCallback,
) : ViewItem() {

    override fun getViewType(): Int = R.id.override_config_text_item
}
