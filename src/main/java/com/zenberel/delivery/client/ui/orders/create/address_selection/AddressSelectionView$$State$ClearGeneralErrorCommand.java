/*
 * Carries a clear-general-error call for the view; Moxy applies it to attached views and keeps it
 * in the replay queue for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ClearGeneralErrorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ClearGeneralErrorCommand(AddressSelectionViewState viewState)
    {
        // Only the latest queued instance survives under AddToEndSingleStrategy.
        super("clearGeneralError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.clearGeneralError();
    }
}
