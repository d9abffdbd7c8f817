package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class SwitchOptionStub {
}
