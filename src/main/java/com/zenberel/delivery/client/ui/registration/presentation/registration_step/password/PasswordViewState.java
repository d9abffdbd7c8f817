/*
 * Moxy view state that sits between the presenter and the real password screens. Each PasswordView
 * call is wrapped in its matching command, handed to the command queue and forwarded to every
 * attached view. The command's strategy decides what stays queued, so a view attaching later is
 * replayed only the calls that still matter, such as the latest button state, while one-shot
 * errors are dropped after use. Every method follows the same order: beforeApply, then broadcast
 * to the views, then afterApply.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;

public final class PasswordViewState extends MvpViewState<PasswordView> implements PasswordView {
    /**
     * hideKeyboard and showKeyboard share the "keyboard" tag, so queuing one removes the other and
     * a reattached view only gets the last keyboard state.
     */
    @Override
    public final void hideKeyboard() {
        PasswordView$$State$HideKeyboardCommand command = new PasswordView$$State$HideKeyboardCommand(this);
        // beforeApply runs first so the strategy records the command even when no view is
        // attached; the command is then replayed when a view attaches.
        this.viewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped, which keeps a one-shot command such as
        // ShowInputErrorCommand queued until a view can show it.
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.hideKeyboard();
            }
            // afterApply lets the strategy remove commands that must not repeat; under the
            // AddToEndSingle strategies used here, the command stays queued.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showInputError(String error) {
        PasswordView$$State$ShowInputErrorCommand command = new PasswordView$$State$ShowInputErrorCommand(this, error);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.showInputError(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showKeyboard() {
        PasswordView$$State$ShowKeyboardCommand command = new PasswordView$$State$ShowKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.showKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setPasswordInputVisibility(boolean isVisible) {
        PasswordView$$State$SetPasswordInputVisibilityCommand command = new PasswordView$$State$SetPasswordInputVisibilityCommand(this, isVisible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.setPasswordInputVisibility(isVisible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setUserInput(String input) {
        PasswordView$$State$SetUserInputCommand command = new PasswordView$$State$SetUserInputCommand(this, input);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.setUserInput(input);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void clearInputError() {
        PasswordView$$State$ClearInputErrorCommand command = new PasswordView$$State$ClearInputErrorCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.clearInputError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setFabButtonState(FabButtonState fabButtonState) {
        PasswordView$$State$SetFabButtonStateCommand command = new PasswordView$$State$SetFabButtonStateCommand(this, fabButtonState);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.setFabButtonState(fabButtonState);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showErrorMessage(String description) {
        // A one-shot command: once it reaches the views, afterApply removes it, so a recreated
        // screen does not show the message twice.
        PasswordView$$State$ShowErrorMessageCommand command = new PasswordView$$State$ShowErrorMessageCommand(this, description);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PasswordView view : this.views) {
                view.showErrorMessage(description);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
