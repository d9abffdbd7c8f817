package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class TitleStub {
}
