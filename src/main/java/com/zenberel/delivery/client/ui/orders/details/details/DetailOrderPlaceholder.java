/*
 * Final class with only a no-argument constructor and no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

public final class DetailOrderPlaceholder {
	public DetailOrderPlaceholder() {
	}
}
