/*
 * Declares an empty interface used as the argument type of setFabIconState.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

public interface FabIconState {
}
