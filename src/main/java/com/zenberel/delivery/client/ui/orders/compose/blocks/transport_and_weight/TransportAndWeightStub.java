/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

public final class TransportAndWeightStub {
}
