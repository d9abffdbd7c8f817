/*
 * Wraps navigateToSettings as a Moxy view command, so that the view state can queue it until a
 * view is attached.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LocationPermissionView$$State$NavigateToSettingsCommand extends ViewCommand<LocationPermissionMvpView> {
    public LocationPermissionView$$State$NavigateToSettingsCommand(LocationPermissionViewState locationPermissionViewState) {
        // OneExecutionStateStrategy makes settings open once, not again each time the dialog
        // re-attaches.
        super("navigateToSettings", OneExecutionStateStrategy.class);
        this.viewState = locationPermissionViewState;
    }

    @Override
    public void apply(LocationPermissionMvpView locationPermissionMvpView) {
        locationPermissionMvpView.navigateToSettings();
    }

    final LocationPermissionViewState viewState;
}
