/*
 * Wraps setDeclineButtonText and its text as a Moxy view command that the view state queues and
 * replays on attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LocationPermissionView$$State$SetDeclineButtonTextCommand extends ViewCommand<LocationPermissionMvpView> {
    public LocationPermissionView$$State$SetDeclineButtonTextCommand(LocationPermissionViewState locationPermissionViewState, String text) {
        // Under AddToEndSingleStrategy a newer decline label replaces any queued one, so a
        // re-attached dialog shows only the latest.
        super("setDeclineButtonText", AddToEndSingleStrategy.class);
        this.viewState = locationPermissionViewState;
        this.text = text;
    }

    @Override
    public void apply(LocationPermissionMvpView locationPermissionMvpView) {
        locationPermissionMvpView.setDeclineButtonText(this.text);
    }

    final LocationPermissionViewState viewState;
    public final String text;
}
