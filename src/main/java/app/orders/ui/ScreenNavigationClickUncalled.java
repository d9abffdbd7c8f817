// ScreenNavigationClick's kinds that no caller in this app builds (0, 1, 2, 3, 4, 5, default); callers build only 6.
// Moved here unchanged from ScreenNavigationClick.java; out of the build (README)
package app.orders.ui;

import android.view.View;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragmentCompanion;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerLogTags;
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;

/**
 * The kind field is the only state the method reads, so it must be set before uncalledKinds is
 * called.
 */
abstract class ScreenNavigationClickUncalled {
    /**
     * Picks the switch case: values 0 to 5 each have their own case, and any other value, negative
     * ones included, falls to default.
     */
    public int kind;

    /**
     * Each case only reads one static member into a local and breaks, so the value of kind decides
     * which member is read but never the result.
     */
    public final Object uncalledKinds() {
        switch (kind) {
            case 0:
                int i = PaymentIncreaseViewHolder.viewType;
                break;
            case 1:
                Boolean t = MainActivity.greetingShown;
                break;
            case 2:
                MiscUtils _getCompanion = ClientNotificationSettingsFragment.companion;
                break;
            case 3:
                SameDayTimePickerFragmentCompanion companion = SameDayTimePickerFragment.Companion;
                break;
            case 4:
                TimePickerLogTags companion2 = TimePickerFragment.Companion;
                break;
            case 5:
                AppUtilsHelper utilsHelper = DetailOrderFragment.orderDetailsConfig;
                break;
            // Reached for 6 and for any other value outside 0 to 5, e.g. kind = 42 or kind = -1.
            default:
                DispatchAdapter dispatchAdapter = OrderCancelFragment.autoUpdateTimer;
        }
        // Null is returned for every kind, since no case returns early.
        return null;
    }
}
