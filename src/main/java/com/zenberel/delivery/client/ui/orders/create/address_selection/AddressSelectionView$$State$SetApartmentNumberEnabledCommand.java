/*
 * Toggles whether the apartment number input is enabled, as replayable view state in which only
 * the last queued value is kept.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberEnabledCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Fixed at construction, so changing it needs a new command rather than a change to this one.
     */
    public final boolean enabled;

    public AddressSelectionView$$State$SetApartmentNumberEnabledCommand(AddressSelectionViewState viewState, boolean enabled)
    {
        super("setApartmentNumberEnabled", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.enabled = enabled;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setApartmentNumberEnabled(enabled);
    }
}
