/*
 * Immutable holder pairing an AddressSelectionThunk with an int index.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionPair {
    public final int index;
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionThunk item;

    /**
     * Note the argument order: item first, then index.
     */
    public AddressSelectionPair(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionThunk item, int index) {
        this.index = index;
        this.item = item;
    }
}
