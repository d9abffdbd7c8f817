/*
 * Wraps setMessage and its text as a Moxy view command that the view state queues and replays on
 * attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LocationPermissionView$$State$SetMessageCommand extends ViewCommand<LocationPermissionMvpView> {
    public LocationPermissionView$$State$SetMessageCommand(LocationPermissionViewState locationPermissionViewState, String message) {
        // Under AddToEndSingleStrategy only the newest message stays queued, so calling setMessage
        // twice replays just the second.
        super("setMessage", AddToEndSingleStrategy.class);
        this.viewState = locationPermissionViewState;
        this.message = message;
    }

    @Override
    public void apply(LocationPermissionMvpView locationPermissionMvpView) {
        locationPermissionMvpView.setMessage(this.message);
    }

    final LocationPermissionViewState viewState;
    public final String message;
}
