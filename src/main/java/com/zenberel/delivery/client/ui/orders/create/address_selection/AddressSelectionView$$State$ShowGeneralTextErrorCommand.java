/*
 * Shows a general text error on the view; because it is replayable state, it is applied again when
 * a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ShowGeneralTextErrorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String error;

    public AddressSelectionView$$State$ShowGeneralTextErrorCommand(AddressSelectionViewState viewState, String error)
    {
        // Newer commands of this class replace older ones in the queue, so only the most recent
        // message is replayed.
        super("showGeneralTextError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showGeneralTextError(error);
    }
}
