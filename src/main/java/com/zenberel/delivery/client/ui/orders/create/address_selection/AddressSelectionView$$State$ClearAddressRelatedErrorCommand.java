/*
 * Records a request to clear the address-related error, so Moxy can apply it to the attached view
 * or replay it when a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ClearAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ClearAddressRelatedErrorCommand(AddressSelectionViewState viewState)
    {
        // With AddToEndSingleStrategy, queuing this command drops any earlier queued instance of
        // the same class.
        super("clearAddressRelatedError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.clearAddressRelatedError();
    }
}
