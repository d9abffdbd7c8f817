/*
 * Signals the view to return a failure result, as a one-shot command rather than replayable state.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressSelectionView$$State$ReturnFailureCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ReturnFailureCommand(AddressSelectionViewState viewState)
    {
        // Applied once and then removed, so a reattached view will not report failure twice.
        super("returnFailure", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.returnFailure();
    }
}
