/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

public final class SameDayTimePickerConstants {
}
