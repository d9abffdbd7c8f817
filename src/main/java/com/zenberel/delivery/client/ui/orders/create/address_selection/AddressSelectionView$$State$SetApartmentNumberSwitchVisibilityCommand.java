/*
 * Stores whether the apartment number switch should be visible and applies that to the view, as
 * state that a reattached view receives again.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final boolean visible;

    public AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand(AddressSelectionViewState viewState, boolean visible)
    {
        // AddToEndSingleStrategy removes any older queued visibility command before this one is
        // added.
        super("setApartmentNumberSwitchVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setApartmentNumberSwitchVisibility(visible);
    }
}
