/*
 * Forwards clicks on the address selection screen to the fragment's presenter. One listener class
 * serves several views, and the int code given at construction decides in onClick which presenter
 * callback runs. The presenter is fetched through getPresenter() on each click rather than held
 * here, so the call goes to whatever presenter the fragment returns at that moment.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionClickListener implements android.view.View.OnClickListener {
    // Selects which presenter callback onClick() invokes.
    public final  int kind;
    /**
     * Owning fragment, kept so the presenter lookup can happen at click time.
     */
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment;
    /**
     * Arguments come in the order fragment then code; for example, new
     * AddressSelectionClickListener(fragment, 5) builds a listener whose clicks call
     * onConfirmButtonClicked.
     */
    public  AddressSelectionClickListener(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(android.view.View view) {
        // The clicked View is never consulted and only the stored code picks the branch, so one
        // instance attached to two views behaves the same for both.
        int i = this.kind;
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onBackPressed();
                return;
            }
            case 1: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onDoneButtonClicked();
                return;
            }
            case 2: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onMapIconTapped();
                return;
            }
            case 3: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onTextCleared();
                return;
            }
            case 4: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onCurtainTapped();
                return;
            }
            case 5: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onConfirmButtonClicked();
                return;
            }
            // Code 6 reaches the same callback that AddressSelectionFocusListener code 0 calls
            // when the address field gains focus, so tapping the field and focusing it lead to one
            // presenter path.
            case 6: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onAddressInputFieldFocused();
                return;
            }
            case 7: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onMyLocationClicked();
                return;
            }
            // Every code outside 0 to 7, negatives included, ends here and calls
            // onAddressDetailsFieldFocused. That is the same callback
            // AddressSelectionFocusListener's default branch uses when a field gains focus.
            default: {
                com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onAddressDetailsFieldFocused();
                return;
            }
        }
    }
}
