/*
 * Wraps setTitle and its text as a Moxy view command that the view state queues and replays on
 * attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LocationPermissionView$$State$SetTitleCommand extends ViewCommand<LocationPermissionMvpView> {
    public LocationPermissionView$$State$SetTitleCommand(LocationPermissionViewState locationPermissionViewState, String title) {
        // Under AddToEndSingleStrategy only the newest title stays queued, so an attaching dialog
        // gets the latest one.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = locationPermissionViewState;
        this.title = title;
    }

    @Override
    public void apply(LocationPermissionMvpView locationPermissionMvpView) {
        locationPermissionMvpView.setTitle(this.title);
    }

    final LocationPermissionViewState viewState;
    public final String title;
}
