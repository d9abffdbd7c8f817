/*
 * Asks the view to request location permissions, as a one-shot event delivered through Moxy's
 * command queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressSelectionView$$State$RequestLocationPermissionsCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$RequestLocationPermissionsCommand(AddressSelectionViewState viewState)
    {
        // OneExecutionStateStrategy drops the command after it is applied once, so a recreated
        // view does not ask again.
        super("requestLocationPermissions", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.requestLocationPermissions();
    }
}
