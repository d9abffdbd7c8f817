/*
 * Pushes a MapPinState value to the view, keeping the most recent one queued so the pin is
 * restored after reattaching.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetMapPinStateCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * The reference is stored as given; null is not rejected here.
     */
    public final MapPinState state;

    public AddressSelectionView$$State$SetMapPinStateCommand(AddressSelectionViewState viewState, MapPinState state)
    {
        super("setMapPinState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.state = state;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setMapPinState(state);
    }
}
