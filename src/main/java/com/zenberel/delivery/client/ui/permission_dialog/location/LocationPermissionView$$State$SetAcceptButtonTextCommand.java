/*
 * Wraps setAcceptButtonText and its text as a Moxy view command that the view state queues and
 * replays on attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LocationPermissionView$$State$SetAcceptButtonTextCommand extends ViewCommand<LocationPermissionMvpView> {
    public LocationPermissionView$$State$SetAcceptButtonTextCommand(LocationPermissionViewState locationPermissionViewState, String text) {
        // Under AddToEndSingleStrategy a newer accept label replaces any queued one, so a
        // re-attached dialog shows only the latest.
        super("setAcceptButtonText", AddToEndSingleStrategy.class);
        this.viewState = locationPermissionViewState;
        this.text = text;
    }

    @Override
    public void apply(LocationPermissionMvpView locationPermissionMvpView) {
        locationPermissionMvpView.setAcceptButtonText(this.text);
    }

    final LocationPermissionViewState viewState;
    public final String text;
}
