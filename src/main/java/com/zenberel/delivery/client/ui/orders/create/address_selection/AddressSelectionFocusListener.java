/*
 * Reports focus gains on the two address text fields to the fragment's presenter. The int code
 * from construction selects the field: code 0 for the address input, and any other code for the
 * address details field.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionFocusListener implements android.view.View.OnFocusChangeListener {
    // Selects which input field's focus callback is reported.
    public final  int kind;
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment;
    /**
     * The presenter is looked up through the fragment on each focus change rather than stored
     * here.
     */
    public  AddressSelectionFocusListener(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(android.view.View view, boolean z) {
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                // Only gaining focus is reported; when z is false, as when the field loses focus,
                // the listener returns without calling the presenter.
                if (z) {
                    fragment.getPresenter().onAddressInputFieldFocused();
                    return;
                }
                return;
            }
            default: {
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                if (z) {
                    fragment.getPresenter().onAddressDetailsFieldFocused();
                    return;
                }
                return;
            }
        }
    }
}
