/*
 * Opens the order detail screen for the order id in the intent extras, or -1 when it is missing.
 * When the extras ask for messages, a notification screen for the same order is opened right after
 * the detail screen.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import appconfig.AppConfigProvider;
import ru.mibetec.model.order_notification.OrderNotificationScreenBuilder;

import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment;

public class DetailOrderActivity extends BaseActivity {
    AppConfigProvider appConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 stays when there are no extras or no orderId key and is passed on unchanged.
        long orderId = -1;
        boolean shouldOpenMessages = false;

        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("orderId")) {
                orderId = data.getLong("orderId");
            }
            if (data.containsKey("firstPointId")) {
                data.getLong("firstPointId");
            }
            if (data.containsKey("shouldOpenMessages")) {
                shouldOpenMessages = data.getBoolean("shouldOpenMessages", false);
            }
        }

        // Read from the intent directly and false when absent; it sets whether the detail screen
        // may show popups.
        Boolean ordersPopupVisibility = getIntent().getBooleanExtra("popupsAllowedKey", false);
        replaceFragment(DetailOrderFlowFragment.newInstance(orderId, ordersPopupVisibility), true, true);
        // Placed after the detail fragment, with different flags.
        if (shouldOpenMessages) {
            replaceFragment(TrivialFlowFragment.Companion.newInstance(new OrderNotificationScreenBuilder(orderId)), true,
                    false);
        }
    }
}
