/*
 * Carries the entrance value for the address form and applies it to the view, keeping the last
 * value for a reattached view.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetEntranceCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Kept as a String, so it is passed on without any number parsing.
     */
    public final String entrance;

    public AddressSelectionView$$State$SetEntranceCommand(AddressSelectionViewState viewState, String entrance)
    {
        super("setEntrance", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.entrance = entrance;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setEntrance(entrance);
    }
}
