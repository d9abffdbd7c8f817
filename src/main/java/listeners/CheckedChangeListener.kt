/*
 * Routes one CompoundButton checked-change callback to one of several handlers chosen by kind,
 * casting the stored target to the type that kind expects and forwarding isChecked.
 */
package listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment
import switchitems.SwitchViewHolder

// Shared checked-change listener; kind selects the target type and its handler
internal class CheckedChangeListener(
    private val target: Any,
    private val kind: Int
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Target and kind must agree, or the cast throws ClassCastException, as with kind 2 and a
        // Chip target. Any kind other than 0 to 4 treats the target as a Chip and forwards through
        // its i, if non-null.
        when (kind) {
            0 -> (target as SwitchViewHolder).onCheckedChanged.invoke(isChecked)
            1 -> {
                val fragment = target as ClientNotificationSettingsFragment
                // While this flag is set, switch changes are not passed to the presenter.
                if (!fragment.ignoreSwitchChanges) {
                    fragment.presenter.onWhitelabelSwitchChanged(isChecked)
                }
            }
            2 -> (target as ZenreRixAddressFragment).presenter.contactlessDeliveryChanged(isChecked)
            3 -> (target as ZenreRixSwitchFragment).presenter.onCheckedChanged(isChecked)
            4 -> (target as AddressSelectionFragment).presenter.onApartmentNumberAvailableChanged(isChecked)
            else -> (target as Chip).i?.onCheckedChanged(compoundButton, isChecked)
        }
    }
}
