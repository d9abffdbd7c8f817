/*
 * Declares an empty interface that has no methods or constants.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

public interface DetailOrderMapHost {
}
