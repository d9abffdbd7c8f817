/*
 * Applies the floor value of the address form to the view and keeps the latest one for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetFloorCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Held as a String, so any text the caller gives is forwarded unchanged.
     */
    public final String floor;

    public AddressSelectionView$$State$SetFloorCommand(AddressSelectionViewState viewState, String floor)
    {
        super("setFloor", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.floor = floor;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setFloor(floor);
    }
}
