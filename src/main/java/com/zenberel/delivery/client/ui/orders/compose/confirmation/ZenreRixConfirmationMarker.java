/*
 * Declares an empty interface that adds no methods or behaviour to implementers.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

public interface ZenreRixConfirmationMarker {
}
