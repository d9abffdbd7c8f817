package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval;

/**
 * The address block that opened the same-day picker; it gets the chosen interval, or the cancel.
 */
public interface SameDayTimePickerMarker {
    void onSameDayDeliveryIntervalSelected(int addressPosition, SameDayDeliveryInterval interval);

    void onSameDayDeliveryIntervalSelectionCancelled(int addressPosition);
}
