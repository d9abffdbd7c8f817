/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

public interface DetailOrderMarker {
}
