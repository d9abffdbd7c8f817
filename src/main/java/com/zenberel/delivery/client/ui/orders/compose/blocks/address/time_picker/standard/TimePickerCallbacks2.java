package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * The address block that opened the time picker; it learns the picked date and times and how the
 * picker was closed.
 */
public interface TimePickerCallbacks2 {
    void onTimeSelected(LocalDate date, LocalTime start, LocalTime end);

    void onTimeSelectionFinished();

    void onTimeSelectionCancelled();
}
