/*
 * Stands between the presenter and any attached LoginView. Each method wraps its call in a
 * command, lets the command queue record it, sends the call to every attached view, then reports
 * that it was delivered. Commands are recorded even when no view is attached, so a view that
 * attaches later has them replayed. The tag and single strategies stop the queue from growing when
 * the same state is set again and again.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.MvpViewState;

/**
 * ViewState для LoginView: сохраняет команды и передаёт их подключённым вью.
 */
public final class LoginViewStateImpl extends MvpViewState<LoginView> implements LoginView {
    @Override
    public void selectPersonPage() {
        LoginView$$State$SelectPersonPageCommand command = new LoginView$$State$SelectPersonPageCommand(this);
        // This must run before the view check, because storing the command here is what lets a
        // later view receive it.
        viewCommands.beforeApply(command);

        // With no view attached, the method stops here; the command stays queued and afterApply is
        // skipped.
        if (this.hasNotView()) return ;

        // Each attached view gets the call directly, not through command.apply.
        for(LoginView view : this.views) {
            view.selectPersonPage() ;
        }

        // Gives the strategy its step after delivery; it is reached only when at least one view
        // was attached.
        viewCommands.afterApply(command);
    }

    @Override
    public void setPersonTabText(String text) {
        // The text travels inside the command, so a view attached later sees the same value.
        LoginView$$State$SetPersonTabTextCommand command = new LoginView$$State$SetPersonTabTextCommand(this, text);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.setPersonTabText(text) ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectStoreTab() {
        // Shares the "storeTabSelect" tag with unselectStoreTab, so the queue keeps only whichever
        // of the two came last.
        LoginView$$State$SelectStoreTabCommand command = new LoginView$$State$SelectStoreTabCommand(this);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.selectStoreTab() ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setStoreTabText(String text) {
        LoginView$$State$SetStoreTabTextCommand command = new LoginView$$State$SetStoreTabTextCommand(this, text);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.setStoreTabText(text) ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void unselectPersonTab() {
        LoginView$$State$UnselectPersonTabCommand command = new LoginView$$State$UnselectPersonTabCommand(this);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.unselectPersonTab() ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectStorePage() {
        // Replaces any queued selectPersonPage, because both page commands carry the "pageSelect"
        // tag.
        LoginView$$State$SelectStorePageCommand command = new LoginView$$State$SelectStorePageCommand(this);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.selectStorePage() ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectPersonTab() {
        LoginView$$State$SelectPersonTabCommand command = new LoginView$$State$SelectPersonTabCommand(this);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.selectPersonTab() ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String text) {
        // Setting A and then B leaves only B queued for views attached later.
        LoginView$$State$SetTitleCommand command = new LoginView$$State$SetTitleCommand(this, text);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.setTitle(text) ;
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void unselectStoreTab() {
        LoginView$$State$UnselectStoreTabCommand command = new LoginView$$State$UnselectStoreTabCommand(this);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) return ;

        for(LoginView view : this.views) {
            view.unselectStoreTab() ;
        }

        viewCommands.afterApply(command);
    }
}
