/*
 * Adapts three no-argument presenter operations to RxJava's Action so they can run as stream
 * callbacks. The int code from construction picks the operation when run() is called.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionPresenterAction implements io.reactivex.functions.Action {
    // Selects which presenter action run() performs.
    public final  int kind;
    /**
     * Presenter that the chosen operation is applied to.
     */
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter presenter;
    public  AddressSelectionPresenterAction(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter, int kind) {
        this.kind = kind;
        this.presenter = addressSelectionPresenter;
    }
    @Override
    public final void run() {
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter = this.presenter;
        // Code 0 expands the bottom panel after map interaction, and code 1 shows the default
        // hint. Every other code clears the loading state of the input address.
        switch (this.kind) {
            case 0:
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.expandBottomPanelAfterMapInteraction(addressSelectionPresenter);
                return;
            case 1:
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.showDefaultHint(addressSelectionPresenter);
                return;
            default:
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.clearLoadingInputAddress(addressSelectionPresenter);
                return;
        }
    }
}
