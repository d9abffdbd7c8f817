/*
 * Receives the presenter's calls for the location permission dialog and passes them to the
 * attached views. Each call builds a command, records it in the Moxy command queue, sends it to
 * every attached view and then reports back to the queue. The four text setters stay queued, so a
 * recreated dialog gets its title, message and labels back. The settings navigation runs once.
 * With no view attached, each method returns right after recording, and the command waits for the
 * next attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.MvpViewState;

public final class LocationPermissionViewState extends MvpViewState<LocationPermissionMvpView> implements LocationPermissionMvpView {
    @Override
    public final void navigateToSettings() {
        LocationPermissionView$$State$NavigateToSettingsCommand locationPermissionView$$State$NavigateToSettingsCommand = new LocationPermissionView$$State$NavigateToSettingsCommand(this);
        // Recording comes before the view check, so a request made while the dialog is detached is
        // kept and runs once on the next attach.
        this.viewCommands.beforeApply(locationPermissionView$$State$NavigateToSettingsCommand);
        if (hasNotView()) {
            return;
        }
        for (LocationPermissionMvpView locationPermissionMvpView : this.views) {
            locationPermissionMvpView.navigateToSettings();
        }
        // After the views have acted, the one-shot command leaves the queue here. If the views did
        // not act, it stays queued for the next attach.
        this.viewCommands.afterApply(locationPermissionView$$State$NavigateToSettingsCommand);
    }

    @Override
    public final void setAcceptButtonText(String text) {
        // Example: calling setAcceptButtonText twice with no view attached leaves only the second
        // command queued. The attaching dialog then sets that label once.
        LocationPermissionView$$State$SetAcceptButtonTextCommand locationPermissionView$$State$SetAcceptButtonTextCommand = new LocationPermissionView$$State$SetAcceptButtonTextCommand(this, text);
        this.viewCommands.beforeApply(locationPermissionView$$State$SetAcceptButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LocationPermissionMvpView locationPermissionMvpView : this.views) {
            locationPermissionMvpView.setAcceptButtonText(text);
        }
        // Reached only when views exist. The label command stays queued for any later attach.
        this.viewCommands.afterApply(locationPermissionView$$State$SetAcceptButtonTextCommand);
    }

    @Override
    public final void setDeclineButtonText(String text) {
        LocationPermissionView$$State$SetDeclineButtonTextCommand locationPermissionView$$State$SetDeclineButtonTextCommand = new LocationPermissionView$$State$SetDeclineButtonTextCommand(this, text);
        // The decline label follows the same record-then-apply order, so it is not lost while the
        // dialog is detached.
        this.viewCommands.beforeApply(locationPermissionView$$State$SetDeclineButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LocationPermissionMvpView locationPermissionMvpView : this.views) {
            locationPermissionMvpView.setDeclineButtonText(text);
        }
        this.viewCommands.afterApply(locationPermissionView$$State$SetDeclineButtonTextCommand);
    }

    @Override
    public final void setMessage(String message) {
        LocationPermissionView$$State$SetMessageCommand locationPermissionView$$State$SetMessageCommand = new LocationPermissionView$$State$SetMessageCommand(this, message);
        // The message follows the same record-then-apply order, so it survives the dialog being
        // recreated.
        this.viewCommands.beforeApply(locationPermissionView$$State$SetMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (LocationPermissionMvpView locationPermissionMvpView : this.views) {
            locationPermissionMvpView.setMessage(message);
        }
        // The message command stays queued after delivery, so a dialog recreated later shows the
        // same text.
        this.viewCommands.afterApply(locationPermissionView$$State$SetMessageCommand);
    }

    @Override
    public final void setTitle(String title) {
        LocationPermissionView$$State$SetTitleCommand locationPermissionView$$State$SetTitleCommand = new LocationPermissionView$$State$SetTitleCommand(this, title);
        // The title follows the same record-then-apply order, so it survives the dialog being
        // recreated.
        this.viewCommands.beforeApply(locationPermissionView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (LocationPermissionMvpView locationPermissionMvpView : this.views) {
            locationPermissionMvpView.setTitle(title);
        }
        // Like the other setters, the title command stays queued after delivery.
        this.viewCommands.afterApply(locationPermissionView$$State$SetTitleCommand);
    }
}
