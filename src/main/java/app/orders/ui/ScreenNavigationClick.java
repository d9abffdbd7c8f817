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
 * Click listener that does nothing beyond reading a static field of the owning screen.
 */
public final class ScreenNavigationClick implements View.OnClickListener {

    public final int kind;

    /**
     * kind selects which screen's static field is read; any value outside 0 to 6 uses the last
     * branch.
     */
    public ScreenNavigationClick(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each branch only reads one static field into a local and returns. Reading a non-constant
        // static field initializes the owning class if it has not been already, so a branch can
        // trigger that class's static initializers. No state of this listener changes.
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
            case 6:
                MiscUtils _getDEFAULT_FACTORY = DetailRecipientPointFragment.DEFAULT_FACTORY;
                break;
            default:
                DispatchAdapter dispatchAdapter = OrderCancelFragment.autoUpdateTimer;
        }
    }
}
