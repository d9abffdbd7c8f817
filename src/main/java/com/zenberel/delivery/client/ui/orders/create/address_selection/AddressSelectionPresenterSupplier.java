/*
 * Exposes two presenter values as a no-argument Kotlin function, chosen by the int code from
 * construction. Code 0 returns the apartment number switch configuration value, and every other
 * code returns the result of resetToLoadingState.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionPresenterSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which presenter value invoke() supplies.
    public final  int kind;
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter presenter;
    public  AddressSelectionPresenterSupplier(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter, int kind) {
        this.kind = kind;
        this.presenter = addressSelectionPresenter;
    }
    @Override
    public final java.lang.Object invoke() {
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter = this.presenter;
        // The value is whatever the static accessor returns, passed back unchanged; the presenter
        // is the one captured at construction.
        switch (this.kind) {
            case 0:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.isApartmentNumberSwitchEnabledConfig(addressSelectionPresenter);
            default:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.resetToLoadingState(addressSelectionPresenter);
        }
    }
}
