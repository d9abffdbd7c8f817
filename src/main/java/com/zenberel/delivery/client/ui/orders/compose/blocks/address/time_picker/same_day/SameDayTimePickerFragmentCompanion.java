/*
 * Empty final class: no fields, constructors or methods are declared.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

public final class SameDayTimePickerFragmentCompanion {
}
