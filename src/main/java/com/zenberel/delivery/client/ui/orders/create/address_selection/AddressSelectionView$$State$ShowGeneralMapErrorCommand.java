/*
 * Delivers a general map error message to the view and keeps the latest one queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ShowGeneralMapErrorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String error;

    public AddressSelectionView$$State$ShowGeneralMapErrorCommand(AddressSelectionViewState viewState, String error)
    {
        super("showGeneralMapError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // The stored message is forwarded unchanged, including when it is null.
        mvpView.showGeneralMapError(error);
    }
}
