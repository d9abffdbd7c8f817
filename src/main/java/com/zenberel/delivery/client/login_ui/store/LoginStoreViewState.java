package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.MvpViewState;

/**
 * View state for the login store screen. Every call is recorded as a command and then forwarded to
 * each attached view, so the presenter may call it while no view exists.
 */
public final class LoginStoreViewState extends MvpViewState<LoginStoreView> implements LoginStoreView {
    @Override
    public final void setPasswordVisibility(boolean z) {
        LoginStoreView$$State$SetPasswordVisibilityCommand loginStoreView$$State$SetPasswordVisibilityCommand = new LoginStoreView$$State$SetPasswordVisibilityCommand(this, z);
        // This must run before the hasNotView check. If it ran after, a call made with no view
        // attached would be lost for any view that attaches later.
        viewCommands.beforeApply(loginStoreView$$State$SetPasswordVisibilityCommand);
        // With no view attached, the recorded command is the only effect of this call, and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        // The view method is called directly with the caller's argument; the command object is
        // used only for the queue bookkeeping.
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setPasswordVisibility(z);
        }
        // afterApply is reached only when at least one view was attached and called. The command's
        // strategy then decides whether it stays in the queue.
        viewCommands.afterApply(loginStoreView$$State$SetPasswordVisibilityCommand);
    }

    @Override
    public final void setPasswordHint(String str) {
        LoginStoreView$$State$SetPasswordHintCommand loginStoreView$$State$SetPasswordHintCommand = new LoginStoreView$$State$SetPasswordHintCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$SetPasswordHintCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setPasswordHint(str);
        }
        viewCommands.afterApply(loginStoreView$$State$SetPasswordHintCommand);
    }

    @Override
    public final void setForgotPasswordText(String str) {
        LoginStoreView$$State$SetForgotPasswordTextCommand loginStoreView$$State$SetForgotPasswordTextCommand = new LoginStoreView$$State$SetForgotPasswordTextCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$SetForgotPasswordTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setForgotPasswordText(str);
        }
        viewCommands.afterApply(loginStoreView$$State$SetForgotPasswordTextCommand);
    }

    @Override
    public final void setEmailHint(String str) {
        LoginStoreView$$State$SetEmailHintCommand loginStoreView$$State$SetEmailHintCommand = new LoginStoreView$$State$SetEmailHintCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$SetEmailHintCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setEmailHint(str);
        }
        viewCommands.afterApply(loginStoreView$$State$SetEmailHintCommand);
    }

    @Override
    public final void showEmailError(String str) {
        LoginStoreView$$State$ShowEmailErrorCommand loginStoreView$$State$ShowEmailErrorCommand = new LoginStoreView$$State$ShowEmailErrorCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$ShowEmailErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showEmailError(str);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowEmailErrorCommand);
    }

    @Override
    public final void showLoading() {
        // showLoading and hideLoading are two separate commands rather than one flag. What a newly
        // attached view shows depends on which of them the queue still holds.
        LoginStoreView$$State$ShowLoadingCommand loginStoreView$$State$ShowLoadingCommand = new LoginStoreView$$State$ShowLoadingCommand(this);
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
        LoginStoreView$$State$HideLoadingCommand loginStoreView$$State$HideLoadingCommand = new LoginStoreView$$State$HideLoadingCommand(this);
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
        LoginStoreView$$State$SetSubmitActiveCommand loginStoreView$$State$SetSubmitActiveCommand = new LoginStoreView$$State$SetSubmitActiveCommand(this);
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
        LoginStoreView$$State$SetSubmitInactiveCommand loginStoreView$$State$SetSubmitInactiveCommand = new LoginStoreView$$State$SetSubmitInactiveCommand(this);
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
        LoginStoreView$$State$HidePasswordErrorCommand loginStoreView$$State$HidePasswordErrorCommand = new LoginStoreView$$State$HidePasswordErrorCommand(this);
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
    public final void showErrorMessage(String str) {
        LoginStoreView$$State$ShowErrorMessageCommand loginStoreView$$State$ShowErrorMessageCommand = new LoginStoreView$$State$ShowErrorMessageCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$ShowErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showErrorMessage(str);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowErrorMessageCommand);
    }

    @Override
    public final void showSuccessMessage(String str) {
        LoginStoreView$$State$ShowSuccessMessageCommand loginStoreView$$State$ShowSuccessMessageCommand = new LoginStoreView$$State$ShowSuccessMessageCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$ShowSuccessMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showSuccessMessage(str);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowSuccessMessageCommand);
    }

    @Override
    public final void showPasswordError(String str) {
        LoginStoreView$$State$ShowPasswordErrorCommand loginStoreView$$State$ShowPasswordErrorCommand = new LoginStoreView$$State$ShowPasswordErrorCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$ShowPasswordErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.showPasswordError(str);
        }
        viewCommands.afterApply(loginStoreView$$State$ShowPasswordErrorCommand);
    }

    @Override
    public final void hideEmailError() {
        LoginStoreView$$State$HideEmailErrorCommand loginStoreView$$State$HideEmailErrorCommand = new LoginStoreView$$State$HideEmailErrorCommand(this);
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
    public final void setEmailText(String str) {
        LoginStoreView$$State$SetEmailTextCommand loginStoreView$$State$SetEmailTextCommand = new LoginStoreView$$State$SetEmailTextCommand(this, str);
        viewCommands.beforeApply(loginStoreView$$State$SetEmailTextCommand);
        if (hasNotView()) {
            return;
        }
        for (LoginStoreView loginStoreView : views) {
            loginStoreView.setEmailText(str);
        }
        viewCommands.afterApply(loginStoreView$$State$SetEmailTextCommand);
    }
}
