/*
 * Callback contract for address picking: one method receives the chosen AddressSelection, the
 * other reports that picking was cancelled.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import ru.mibetec.model.compose_order.local.AddressSelection;

public interface AddressSelectionListener {

	public void onAddressSelected(AddressSelection addressSelection);

	public void onAddressSelectionCancelled();
}
