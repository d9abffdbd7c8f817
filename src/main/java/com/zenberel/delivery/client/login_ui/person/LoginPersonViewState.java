/*
 * Implements the login view interface as a Moxy view state that stands between the presenter and
 * its views. Each method builds the matching command and hands it to the command queue through
 * beforeApply, so the command's strategy can store it or replace commands already queued. The
 * method returns early when no view is attached; otherwise it calls the same method on every
 * attached view, then calls afterApply so the strategy can drop commands meant to run once. Queued
 * commands are replayed to views that attach later.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.MvpViewState;

public final class LoginPersonViewState extends MvpViewState<LoginPersonMvpView> implements LoginPersonMvpView {
    @Override
    public final void setPasswordVisibility(boolean passwordVisible) {
        LoginPersonView$$State$SetPasswordVisibilityCommand command = new LoginPersonView$$State$SetPasswordVisibilityCommand(this, passwordVisible);
        // Queueing comes first so the value is kept even with no view attached; without it the
        // call would be lost for views that attach later.
        viewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is never called, leaving even
        // one-shot commands queued until a view attaches.
        if(hasNotView())
            return;
        // Every attached view receives the call, not just one.
        for (LoginPersonMvpView mvpView : views)
            mvpView.setPasswordVisibility(passwordVisible);
        // afterApply runs only after delivery. For this single-by-class command it leaves the
        // command queued: calls with true then false leave one queued command holding false.
        viewCommands.afterApply(command);
    }

    /**
     * Follows the same queue, check, deliver and afterApply order; the new hint command replaces
     * any earlier hint command.
     */
    @Override
    public final void setPasswordHint(String text) {
        LoginPersonView$$State$SetPasswordHintCommand command = new LoginPersonView$$State$SetPasswordHintCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setPasswordHint(text);
        viewCommands.afterApply(command);
    }

    /**
     * Queued under the "phoneError" tag, so it displaces a pending hidePhoneError, and the reverse
     * also holds.
     */
    @Override
    public final void showPhoneError(String text) {
        LoginPersonView$$State$ShowPhoneErrorCommand command = new LoginPersonView$$State$ShowPhoneErrorCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.showPhoneError(text);
        viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued phone error with the hide command, so a reattached view shows no stale
     * error.
     */
    @Override
    public final void hidePhoneError() {
        LoginPersonView$$State$HidePhoneErrorCommand command = new LoginPersonView$$State$HidePhoneErrorCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.hidePhoneError();
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest forgot-password text stays queued.
     */
    @Override
    public final void setForgotPasswordText(String text) {
        LoginPersonView$$State$SetForgotPasswordTextCommand command = new LoginPersonView$$State$SetForgotPasswordTextCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setForgotPasswordText(text);
        viewCommands.afterApply(command);
    }

    /**
     * Shares the "loading" tag with hideLoading. Calling showLoading then hideLoading leaves only
     * the hide command, so a recreated view does not come back stuck in the loading state.
     */
    @Override
    public final void showLoading() {
        LoginPersonView$$State$ShowLoadingCommand command = new LoginPersonView$$State$ShowLoadingCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.showLoading();
        viewCommands.afterApply(command);
    }

    /**
     * One-shot: afterApply removes it after delivery, so the phone text is pushed once and not
     * reapplied on every attach.
     */
    @Override
    public final void setPhoneText(String phone) {
        LoginPersonView$$State$SetPhoneTextCommand command = new LoginPersonView$$State$SetPhoneTextCommand(this, phone);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setPhoneText(phone);
        viewCommands.afterApply(command);
    }

    /**
     * The latest phone hint replaces earlier ones in the queue.
     */
    @Override
    public final void setPhoneHint(String text) {
        LoginPersonView$$State$SetPhoneHintCommand command = new LoginPersonView$$State$SetPhoneHintCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setPhoneHint(text);
        viewCommands.afterApply(command);
    }

    /**
     * Replaces a queued showLoading through the shared "loading" tag.
     */
    @Override
    public final void hideLoading() {
        LoginPersonView$$State$HideLoadingCommand command = new LoginPersonView$$State$HideLoadingCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.hideLoading();
        viewCommands.afterApply(command);
    }

    /**
     * Active and inactive both use the "submitActive" tag, so the queue holds at most one of them,
     * the latest.
     */
    @Override
    public final void setSubmitActive() {
        LoginPersonView$$State$SetSubmitActiveCommand command = new LoginPersonView$$State$SetSubmitActiveCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setSubmitActive();
        viewCommands.afterApply(command);
    }

    /**
     * Displaces a queued setSubmitActive, so replay restores the last chosen submit state.
     */
    @Override
    public final void setSubmitInactive() {
        LoginPersonView$$State$SetSubmitInactiveCommand command = new LoginPersonView$$State$SetSubmitInactiveCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.setSubmitInactive();
        viewCommands.afterApply(command);
    }

    /**
     * Removes a queued password error through the shared "passwordError" tag.
     */
    @Override
    public final void hidePasswordError() {
        LoginPersonView$$State$HidePasswordErrorCommand command = new LoginPersonView$$State$HidePasswordErrorCommand(this);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.hidePasswordError();
        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so an error message shown once is not shown again when a view reattaches. With no
     * view attached it waits for the next one.
     */
    @Override
    public final void showErrorMessage(String text) {
        LoginPersonView$$State$ShowErrorMessageCommand command = new LoginPersonView$$State$ShowErrorMessageCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.showErrorMessage(text);
        viewCommands.afterApply(command);
    }

    /**
     * One-shot like the error message: delivered once, then removed by afterApply.
     */
    @Override
    public final void showSuccessMessage(String text) {
        LoginPersonView$$State$ShowSuccessMessageCommand command = new LoginPersonView$$State$ShowSuccessMessageCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.showSuccessMessage(text);
        viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued hide or earlier password error, keeping only the latest text.
     */
    @Override
    public final void showPasswordError(String text) {
        LoginPersonView$$State$ShowPasswordErrorCommand command = new LoginPersonView$$State$ShowPasswordErrorCommand(this, text);
        viewCommands.beforeApply(command);
        if(hasNotView())
            return;
        for (LoginPersonMvpView mvpView : views)
            mvpView.showPasswordError(text);
        viewCommands.afterApply(command);
    }
}
