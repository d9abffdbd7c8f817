/*
 * Delivers the hint text for the apartment number switch to the view, and Moxy keeps just the
 * latest one for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String hint;

    public AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand(AddressSelectionViewState viewState, String hint)
    {
        super("setApartmentNumberSwitchHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // Stores the same string reference; no copy or validation happens here.
        this.hint = hint;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setApartmentNumberSwitchHint(hint);
    }
}
