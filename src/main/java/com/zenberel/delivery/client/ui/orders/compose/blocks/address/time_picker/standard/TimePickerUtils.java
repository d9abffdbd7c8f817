/*
 * Declares only an empty final class with no members.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

public final class TimePickerUtils {}
