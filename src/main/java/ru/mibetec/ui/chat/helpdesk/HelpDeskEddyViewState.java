/*
 * Stands in for the real view. Each of the nine interface methods wraps its arguments in the
 * matching command, lets the Moxy command queue record it, and then calls the same method on every
 * attached view. The strategy of each command decides what the queue keeps, so a view attached
 * later is brought up to date by replaying the stored commands. All nine methods follow the same
 * order of steps.
 */
package ru.mibetec.ui.chat.helpdesk;

import app.dialog.AlertMessage;
import moxy.viewstate.MvpViewState;

public final class HelpDeskEddyViewState extends MvpViewState<HelpDeskEddyViewInterface> implements HelpDeskEddyViewInterface {
    @Override
    public final void setErrorVisibility(boolean visible) {
        HelpDeskEddyView$$State$SetErrorVisibilityCommand command = new HelpDeskEddyView$$State$SetErrorVisibilityCommand(this, visible);
        // beforeApply runs first and queues the command under its strategy, so the state is kept
        // even while no view is attached.
        viewCommands.beforeApply(command);
        // With no view the method returns before afterApply, leaving the command queued for replay
        // once a view attaches.
        if (hasNotView()) {
            return;
        }
        // Each view in the attached set kept by MvpViewState gets the call directly, with the same
        // arguments stored in the command.
        for (HelpDeskEddyViewInterface view : views) {
            view.setErrorVisibility(visible);
        }
        // afterApply is reached only after every view was called; the AddToEndSingle command stays
        // queued for later views.
        viewCommands.afterApply(command);
    }

    @Override
    public final void openDownloadsViewer() {
        HelpDeskEddyView$$State$OpenDownloadsViewerCommand command = new HelpDeskEddyView$$State$OpenDownloadsViewerCommand(this);
        viewCommands.beforeApply(command);
        // This command uses the one-execution strategy: with no view it waits in the queue for the
        // next attach; otherwise afterApply below removes it once delivered.
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.openDownloadsViewer();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setBrowserVisibility(boolean visible) {
        HelpDeskEddyView$$State$SetBrowserVisibilityCommand command = new HelpDeskEddyView$$State$SetBrowserVisibilityCommand(this, visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.setBrowserVisibility(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void loadUrl(String url) {
        // Load commands share the tag load, so a newer URL replaces the queued one.
        HelpDeskEddyView$$State$LoadCommand command = new HelpDeskEddyView$$State$LoadCommand(this, url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.loadUrl(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setInterfaceStrings(String title, String sessionProgressText, String errorCaptionText, String errorButtonText) {
        // All four texts travel in one command, so they are restored together.
        HelpDeskEddyView$$State$SetInterfaceStringsCommand command = new HelpDeskEddyView$$State$SetInterfaceStringsCommand(this, title, sessionProgressText, errorCaptionText, errorButtonText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.setInterfaceStrings(title, sessionProgressText, errorCaptionText, errorButtonText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setProgressVisibility(boolean visible) {
        HelpDeskEddyView$$State$SetProgressVisibilityCommand command = new HelpDeskEddyView$$State$SetProgressVisibilityCommand(this, visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.setProgressVisibility(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showAlertMessage(AlertMessage message) {
        // With no view attached the alert stays queued and is shown once on the next attach, then
        // dropped.
        HelpDeskEddyView$$State$ShowAlertMessageCommand command = new HelpDeskEddyView$$State$ShowAlertMessageCommand(this, message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.showAlertMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openPermissionSettings() {
        HelpDeskEddyView$$State$OpenPermissionSettingsCommand command = new HelpDeskEddyView$$State$OpenPermissionSettingsCommand(this);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.openPermissionSettings();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openExternalBrowser(String url) {
        // The command keeps the URL given at call time, so a delivery held until a view attaches
        // opens that same address.
        HelpDeskEddyView$$State$OpenExternalBrowserCommand command = new HelpDeskEddyView$$State$OpenExternalBrowserCommand(this, url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (HelpDeskEddyViewInterface view : views) {
            view.openExternalBrowser(url);
        }
        viewCommands.afterApply(command);
    }
}
