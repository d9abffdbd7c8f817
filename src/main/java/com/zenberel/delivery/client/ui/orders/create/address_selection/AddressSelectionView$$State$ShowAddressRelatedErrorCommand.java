/*
 * Shows an address-related error message on the view and keeps it queued, so a reattached view
 * displays it again.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ShowAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String error;

    public AddressSelectionView$$State$ShowAddressRelatedErrorCommand(AddressSelectionViewState viewState, String error)
    {
        // Only commands of the same class are removed, so a queued clear command stays in the
        // queue, and the replay order decides what the view ends up showing.
        super("showAddressRelatedError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showAddressRelatedError(error);
    }
}
