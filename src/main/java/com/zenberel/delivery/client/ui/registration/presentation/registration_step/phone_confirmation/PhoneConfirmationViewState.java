/*
 * Moxy view-state proxy implementing PhoneConfirmationView: each call becomes a command object, is
 * recorded in the inherited viewCommands queue, and is forwarded to every attached view. While no
 * view is attached, commands stay queued and are replayed when one attaches, so each command's
 * strategy decides what a returning view sees. All ten methods follow the same order: build the
 * command, call beforeApply, fan out to the views, then call afterApply.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class PhoneConfirmationViewState extends MvpViewState<PhoneConfirmationView> implements PhoneConfirmationView {
    @Override
    public final void setUserInput(String text) {
        // Captures the argument in a command so the call can be replayed later.
        ViewCommand command = new PhoneConfirmationView$$State$SetUserInputCommand(this, text);
        // beforeApply must run first so the strategy updates the queue even when no view is
        // attached; here the older SetUserInput command is dropped and this one is appended.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method stops after queuing, and the command is applied when a
        // view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Views are called directly rather than through command.apply, and both paths reach the
        // same view method.
        for (PhoneConfirmationView view : this.views) {
            view.setUserInput(text);
        }
        // afterApply is skipped on the early return above, which keeps one-execution commands
        // queued until some view has shown them.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setBodyText(String text) {
        ViewCommand command = new PhoneConfirmationView$$State$SetBodyTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.setBodyText(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setFabButtonState(FabButtonState buttonState) {
        ViewCommand command = new PhoneConfirmationView$$State$SetFabButtonStateCommand(this, buttonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.setFabButtonState(buttonState);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setRequiredCodeLength(int length) {
        ViewCommand command = new PhoneConfirmationView$$State$SetRequiredCodeLengthCommand(this, length);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.setRequiredCodeLength(length);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showErrorMessage(String text) {
        ViewCommand command = new PhoneConfirmationView$$State$ShowErrorMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.showErrorMessage(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showInputError(String errorText) {
        ViewCommand command = new PhoneConfirmationView$$State$ShowInputErrorCommand(this, errorText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.showInputError(errorText);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setSendAgainText(int color, String text) {
        ViewCommand command = new PhoneConfirmationView$$State$SetSendAgainTextCommand(this, text, color);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.setSendAgainText(color, text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        ViewCommand command = new PhoneConfirmationView$$State$HideKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showKeyboard() {
        ViewCommand command = new PhoneConfirmationView$$State$ShowKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.showKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void clearInputError() {
        ViewCommand command = new PhoneConfirmationView$$State$ClearInputErrorCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PhoneConfirmationView view : this.views) {
            view.clearInputError();
        }
        this.viewCommands.afterApply(command);
    }
}
