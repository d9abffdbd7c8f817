package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

/**
 * The address block that opened the time picker; it learns how the picker was closed.
 */
public interface TimePickerCallbacks2 {
    void onTimeSelectionFinished();

    void onTimeSelectionCancelled();
}
