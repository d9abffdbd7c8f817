package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

/**
 * Empty interface that declares no methods for an implementer to provide.
 */
public interface TimePickerCallbacks2 {}
