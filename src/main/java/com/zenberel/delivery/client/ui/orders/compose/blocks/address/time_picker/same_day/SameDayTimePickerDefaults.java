/*
 * An empty final class; it declares no members at all.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

public final class SameDayTimePickerDefaults {
}
