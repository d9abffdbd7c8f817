/*
 * Stands in for the real prompt view toward the presenter. Each NewPasswordPromptView call is
 * wrapped in its matching command, recorded in viewCommands, and then forwarded to every attached
 * view. Recording happens before the attach check, so calls made while no view is attached are
 * kept and later replayed. Each command's strategy decides which earlier commands it displaces.
 * Every method follows the same order: beforeApply, then hasNotView, then forwarding, then
 * afterApply.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class NewPasswordPromptViewState extends MvpViewState<NewPasswordPromptView> implements NewPasswordPromptView {
    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void setPasswordVisibility(boolean visibility) {
        // beforeApply must run before the hasNotView check. Otherwise a visibility change made
        // while detached would be lost instead of replayed on attach.
        NewPasswordPromptView$$State$SetPasswordVisibilityCommand newPasswordPromptView$$State$SetPasswordVisibilityCommand =
                new NewPasswordPromptView$$State$SetPasswordVisibilityCommand(this, visibility);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$SetPasswordVisibilityCommand);
        // With no view attached, the method returns before afterApply and leaves the command
        // queued for the next view.
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the raw value directly, and the command object serves only
        // as the record kept for replay.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).setPasswordVisibility(visibility);
        }
        // afterApply runs the command strategy's post-delivery step, and it runs only once views
        // have actually been updated.
        this.viewCommands.afterApply(newPasswordPromptView$$State$SetPasswordVisibilityCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void setTitle(String title) {
        // SetTitleCommand uses AddToEndSingleStrategy, so setTitle("A") then setTitle("B") while
        // detached leaves only the "B" command, and an attaching view gets one setTitle call.
        NewPasswordPromptView$$State$SetTitleCommand newPasswordPromptView$$State$SetTitleCommand = new NewPasswordPromptView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).setTitle(title);
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$SetTitleCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void showLoading() {
        // ShowLoadingCommand and HideLoadingCommand share the tag "loading". If showLoading() is
        // followed by hideLoading() before a view attaches, only the hide command remains, so the
        // indicator is never shown on attach.
        NewPasswordPromptView$$State$ShowLoadingCommand newPasswordPromptView$$State$ShowLoadingCommand = new NewPasswordPromptView$$State$ShowLoadingCommand(this);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$ShowLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$ShowLoadingCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void showInputError(String errorMessage) {
        // The command carries errorMessage for replay. Because it shares the tag "inputError" with
        // HideInputErrorCommand, only the latest show or hide of the field error is kept.
        NewPasswordPromptView$$State$ShowInputErrorCommand newPasswordPromptView$$State$ShowInputErrorCommand = new NewPasswordPromptView$$State$ShowInputErrorCommand(this, errorMessage);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$ShowInputErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).showInputError(errorMessage);
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$ShowInputErrorCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void setSubtitle(String subtitle) {
        // As with setTitle, only the newest subtitle command survives in the queue, keyed by
        // command class rather than by a tag.
        NewPasswordPromptView$$State$SetSubtitleCommand newPasswordPromptView$$State$SetSubtitleCommand = new NewPasswordPromptView$$State$SetSubtitleCommand(this, subtitle);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$SetSubtitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).setSubtitle(subtitle);
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$SetSubtitleCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void hideLoading() {
        // Through the shared "loading" tag, this call replaces any queued ShowLoadingCommand.
        NewPasswordPromptView$$State$HideLoadingCommand newPasswordPromptView$$State$HideLoadingCommand = new NewPasswordPromptView$$State$HideLoadingCommand(this);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$HideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$HideLoadingCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void setSubmitActive() {
        // SetSubmitActiveCommand and SetSubmitInactiveCommand share the tag "submitActive", so the
        // queue holds at most one of them. Calling active then inactive leaves only the inactive
        // state to replay.
        NewPasswordPromptView$$State$SetSubmitActiveCommand newPasswordPromptView$$State$SetSubmitActiveCommand = new NewPasswordPromptView$$State$SetSubmitActiveCommand(this);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$SetSubmitActiveCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).setSubmitActive();
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$SetSubmitActiveCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void setSubmitInactive() {
        // This mirrors setSubmitActive: it displaces a queued active command, and a later
        // setSubmitActive displaces this one.
        NewPasswordPromptView$$State$SetSubmitInactiveCommand newPasswordPromptView$$State$SetSubmitInactiveCommand = new NewPasswordPromptView$$State$SetSubmitInactiveCommand(this);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$SetSubmitInactiveCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).setSubmitInactive();
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$SetSubmitInactiveCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void showErrorMessage(String errorMessage) {
        // ShowErrorMessageCommand uses OneExecutionStateStrategy. When a view is attached, the
        // message is shown and afterApply drops the command, so it is not repeated on reattach.
        NewPasswordPromptView$$State$ShowErrorMessageCommand newPasswordPromptView$$State$ShowErrorMessageCommand = new NewPasswordPromptView$$State$ShowErrorMessageCommand(this, errorMessage);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$ShowErrorMessageCommand);
        // If no view is attached, the early return skips afterApply, and the message waits in the
        // queue until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).showErrorMessage(errorMessage);
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$ShowErrorMessageCommand);
    }

    @Override // com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
    public final void hideInputError() {
        // Calling hideInputError() after showInputError("x") removes the queued "x" command,
        // because both commands carry the tag "inputError".
        NewPasswordPromptView$$State$HideInputErrorCommand newPasswordPromptView$$State$HideInputErrorCommand = new NewPasswordPromptView$$State$HideInputErrorCommand(this);
        this.viewCommands.beforeApply(newPasswordPromptView$$State$HideInputErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NewPasswordPromptView) it.next()).hideInputError();
        }
        this.viewCommands.afterApply(newPasswordPromptView$$State$HideInputErrorCommand);
    }
}
