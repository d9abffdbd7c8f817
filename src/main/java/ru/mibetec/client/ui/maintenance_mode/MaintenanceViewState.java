/*
 * Stands between a presenter and the attached MaintenanceView instances: each method wraps its
 * arguments in a matching command, hands it to the command queue, then forwards the call to every
 * attached view. The queue sees the command before any view does, so a view that attaches later
 * still receives the queued state when the library replays it. All seven methods follow this same
 * order of steps.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.MvpViewState;

public final class MaintenanceViewState extends MvpViewState<MaintenanceView> implements MaintenanceView {
    @Override
    public void setActionButtonText(String text) {
        MaintenanceView$$State$SetActionButtonTextCommand command = new MaintenanceView$$State$SetActionButtonTextCommand(this, text);
        // beforeApply runs first so the command is queued even when no view is attached; its
        // strategy decides which older command it replaces.
        this.viewCommands.beforeApply(command);
        // With no attached view the call ends here and afterApply is skipped, leaving the command
        // queued for the next attach.
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.setActionButtonText(text);
        }
        // afterApply lets the strategy drop a command once it has been delivered; under the
        // replace-by-class strategy it stays queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideOptionalText() {
        // Shares the optionalText tag with showOptionalText, so the queue keeps only whichever of
        // the two ran last.
        MaintenanceView$$State$HideOptionalTextCommand command = new MaintenanceView$$State$HideOptionalTextCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.hideOptionalText();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String text) {
        // Example: setTitle("A") then setTitle("B") with no view attached leaves one queued title
        // command carrying "B", which is what an attaching view receives.
        MaintenanceView$$State$SetTitleCommand command = new MaintenanceView$$State$SetTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.setTitle(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setText(String text) {
        MaintenanceView$$State$SetTextCommand command = new MaintenanceView$$State$SetTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.setText(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void loadImage(String url) {
        MaintenanceView$$State$LoadImageCommand command = new MaintenanceView$$State$LoadImageCommand(this, url);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.loadImage(url);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOptionalText() {
        MaintenanceView$$State$ShowOptionalTextCommand command = new MaintenanceView$$State$ShowOptionalTextCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.showOptionalText();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setOptionalText(String text) {
        MaintenanceView$$State$SetOptionalTextCommand command = new MaintenanceView$$State$SetOptionalTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MaintenanceView view : this.views) {
            view.setOptionalText(text);
        }
        this.viewCommands.afterApply(command);
    }
}
