/*
 * Carries whether the confirm button is active and applies it to the view, so the latest state
 * survives view recreation.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetConfirmButtonStateCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Passed straight to setConfirmButtonState on each apply; the command never changes it after
     * construction.
     */
    public final boolean isActive;

    public AddressSelectionView$$State$SetConfirmButtonStateCommand(AddressSelectionViewState viewState, boolean isActive)
    {
        super("setConfirmButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.isActive = isActive;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setConfirmButtonState(isActive);
    }
}
