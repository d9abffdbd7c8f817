package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

/**
 * Declares no methods, so implementing it costs a class nothing.
 */
public interface SameDayTimePickerMarker {
}
