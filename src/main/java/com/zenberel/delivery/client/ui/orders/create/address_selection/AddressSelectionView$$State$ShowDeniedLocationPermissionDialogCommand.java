/*
 * Asks the view to show the dialog for a denied location permission, as a one-time event.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressSelectionView$$State$ShowDeniedLocationPermissionDialogCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ShowDeniedLocationPermissionDialogCommand(AddressSelectionViewState viewState)
    {
        // OneExecutionStateStrategy removes it after the first apply, so the dialog does not
        // reopen when the view is recreated.
        super("showDeniedLocationPermissionDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showDeniedLocationPermissionDialog();
    }
}
