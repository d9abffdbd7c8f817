/*
 * Records each login-view call as a Moxy command and forwards it to every attached view, so a view
 * that attaches later can be brought up to date by replaying stored commands. Every method runs
 * the same steps in the same order: build a command holding the arguments, pass it to
 * viewCommands.beforeApply, return if no view is attached, call the same method on each view, then
 * pass the command to viewCommands.afterApply. The command queue and the set of views come from
 * MvpViewState and are shared by all methods. How long a command stays queued depends on the
 * strategy its command class declares.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.MvpViewState;

public final class LoginStoreViewState extends MvpViewState<LoginStoreView> implements LoginStoreView {
    @Override
    public final void setPasswordVisibility(boolean visible) {
        // The command is built even when no view is attached, because the queue needs it to replay
        // the call on a later attach.
        LoginStoreViewSetPasswordVisibilityCommand loginStoreView$$State$SetPasswordVisibilityCommand = new LoginStoreViewSetPasswordVisibilityCommand(this, visible);
        // beforeApply comes before the view check, so the call is queued even while detached;
        // moving it below the check would lose calls made with no view.
        viewCommands.beforeApply(loginStoreView$$State$SetPasswordVisibilityCommand);
        // With no attached view the method ends here and afterApply is skipped, so the queued
        // command waits until a view attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the same value, in the iteration order of views.
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setPasswordVisibility(visible);
        }
        // afterApply runs only after every view has executed the call, letting the command's
        // strategy update the queue, for example by dropping a command meant to run once.
        viewCommands.afterApply(loginStoreView$$State$SetPasswordVisibilityCommand);
    }

    @Override
    public final void setPasswordHint(String text) {
        LoginStoreViewSetPasswordHintCommand loginStoreView$$State$SetPasswordHintCommand = new LoginStoreViewSetPasswordHintCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$SetPasswordHintCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setPasswordHint(text);
        }
        viewCommands.afterApply(loginStoreView$$State$SetPasswordHintCommand);
    }

    @Override
    public final void setForgotPasswordText(String text) {
        LoginStoreViewSetForgotPasswordTextCommand loginStoreView$$State$SetForgotPasswordTextCommand = new LoginStoreViewSetForgotPasswordTextCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$SetForgotPasswordTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setForgotPasswordText(text);
        }
        viewCommands.afterApply(loginStoreView$$State$SetForgotPasswordTextCommand);
    }

    @Override
    public final void setEmailHint(String text) {
        LoginStoreViewSetEmailHintCommand loginStoreView$$State$SetEmailHintCommand = new LoginStoreViewSetEmailHintCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$SetEmailHintCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setEmailHint(text);
        }
        viewCommands.afterApply(loginStoreView$$State$SetEmailHintCommand);
    }

    @Override
    public final void showEmailError(String text) {
        LoginStoreViewShowEmailErrorCommand loginStoreView$$State$ShowEmailErrorCommand = new LoginStoreViewShowEmailErrorCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$ShowEmailErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showEmailError(text);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowEmailErrorCommand);
    }

    @Override
    public final void showLoading() {
        LoginStoreViewShowLoadingCommand loginStoreView$$State$ShowLoadingCommand = new LoginStoreViewShowLoadingCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$ShowLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showLoading();
        }
        viewCommands.afterApply(loginStoreView$$State$ShowLoadingCommand);
    }

    @Override
    public final void hideLoading() {
        LoginStoreViewHideLoadingCommand loginStoreView$$State$HideLoadingCommand = new LoginStoreViewHideLoadingCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$HideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.hideLoading();
        }
        viewCommands.afterApply(loginStoreView$$State$HideLoadingCommand);
    }

    @Override
    public final void setSubmitActive() {
        LoginStoreViewSetSubmitActiveCommand loginStoreView$$State$SetSubmitActiveCommand = new LoginStoreViewSetSubmitActiveCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$SetSubmitActiveCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setSubmitActive();
        }
        viewCommands.afterApply(loginStoreView$$State$SetSubmitActiveCommand);
    }

    @Override
    public final void setSubmitInactive() {
        LoginStoreViewSetSubmitInactiveCommand loginStoreView$$State$SetSubmitInactiveCommand = new LoginStoreViewSetSubmitInactiveCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$SetSubmitInactiveCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setSubmitInactive();
        }
        viewCommands.afterApply(loginStoreView$$State$SetSubmitInactiveCommand);
    }

    @Override
    public final void hidePasswordError() {
        LoginStoreViewHidePasswordErrorCommand loginStoreView$$State$HidePasswordErrorCommand = new LoginStoreViewHidePasswordErrorCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$HidePasswordErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.hidePasswordError();
        }
        viewCommands.afterApply(loginStoreView$$State$HidePasswordErrorCommand);
    }

    @Override
    public final void showErrorMessage(String text) {
        LoginStoreViewShowErrorMessageCommand loginStoreView$$State$ShowErrorMessageCommand = new LoginStoreViewShowErrorMessageCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$ShowErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showErrorMessage(text);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowErrorMessageCommand);
    }

    @Override
    public final void showSuccessMessage(String text) {
        LoginStoreViewShowSuccessMessageCommand loginStoreView$$State$ShowSuccessMessageCommand = new LoginStoreViewShowSuccessMessageCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$ShowSuccessMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showSuccessMessage(text);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowSuccessMessageCommand);
    }

    @Override
    public final void showPasswordError(String text) {
        LoginStoreViewShowPasswordErrorCommand loginStoreView$$State$ShowPasswordErrorCommand = new LoginStoreViewShowPasswordErrorCommand(this, text);
        viewCommands.beforeApply(loginStoreView$$State$ShowPasswordErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showPasswordError(text);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowPasswordErrorCommand);
    }

    @Override
    public final void hideEmailError() {
        LoginStoreViewHideEmailErrorCommand loginStoreView$$State$HideEmailErrorCommand = new LoginStoreViewHideEmailErrorCommand(this);
        viewCommands.beforeApply(loginStoreView$$State$HideEmailErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.hideEmailError();
        }
        viewCommands.afterApply(loginStoreView$$State$HideEmailErrorCommand);
    }

    @Override
    public final void setEmailText(String email) {
        LoginStoreViewSetEmailTextCommand loginStoreView$$State$SetEmailTextCommand = new LoginStoreViewSetEmailTextCommand(this, email);
        viewCommands.beforeApply(loginStoreView$$State$SetEmailTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setEmailText(email);
        }
        viewCommands.afterApply(loginStoreView$$State$SetEmailTextCommand);
    }
}
