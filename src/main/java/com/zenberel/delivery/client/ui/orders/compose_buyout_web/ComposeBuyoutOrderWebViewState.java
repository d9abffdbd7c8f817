/*
 * Stands between the presenter and the real screen views: each interface call becomes a command
 * object, is handed to the command queue, and is then forwarded straight to every attached view.
 * The queue keeps commands by their strategy, so a view that attaches later is brought up to date
 * by replaying them. Every method keeps the same order: build the command, call beforeApply,
 * return early when no view is attached, call each view, then call afterApply. Visibility of
 * loading, error block and web view pairs show and hide by tag; title, retry title, error text and
 * URL keep only their latest value; exit, survey and order details run once.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.mibetec.model.survey.local.Survey;

public final class ComposeBuyoutOrderWebViewState extends MvpViewState<ComposeBuyoutOrderWebMvpView> implements ComposeBuyoutOrderWebMvpView {
    @Override
    public final void setRetryButtonTitle(String title) {
        ViewCommand setRetryButtonTitleCommand = new ComposeBuyoutOrderWebView$$State$SetRetryButtonTitleCommand(this, title);
        // beforeApply runs before the early return so the title is still queued when no view is
        // attached; AddToEndSingleStrategy drops any older title first.
        this.viewCommands.beforeApply(setRetryButtonTitleCommand);
        // hasNotView is true when no view is attached; the command then waits in the queue and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly here rather than through the command's apply
        // method.
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.setRetryButtonTitle(title);
        }
        // afterApply runs only after every attached view has been called; for the one-execution
        // commands further down this is the step that takes them out of the queue.
        this.viewCommands.afterApply(setRetryButtonTitleCommand);
    }

    @Override
    public final void showLoadingProgress() {
        // Shares the loadingProgress tag with hideLoadingProgress, so after show then hide only
        // the hide is left for a new view.
        ViewCommand showLoadingProgressCommand = new ComposeBuyoutOrderWebView$$State$ShowLoadingProgressCommand(this);
        this.viewCommands.beforeApply(showLoadingProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.showLoadingProgress();
        }
        this.viewCommands.afterApply(showLoadingProgressCommand);
    }

    @Override
    public final void hideErrorBlock() {
        ViewCommand hideErrorBlockCommand = new ComposeBuyoutOrderWebView$$State$HideErrorBlockCommand(this);
        this.viewCommands.beforeApply(hideErrorBlockCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.hideErrorBlock();
        }
        this.viewCommands.afterApply(hideErrorBlockCommand);
    }

    @Override
    public final void hideLoadingProgress() {
        ViewCommand hideLoadingProgressCommand = new ComposeBuyoutOrderWebView$$State$HideLoadingProgressCommand(this);
        this.viewCommands.beforeApply(hideLoadingProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.hideLoadingProgress();
        }
        this.viewCommands.afterApply(hideLoadingProgressCommand);
    }

    @Override
    public final void showWebView() {
        ViewCommand showWebViewCommand = new ComposeBuyoutOrderWebView$$State$ShowWebViewCommand(this);
        this.viewCommands.beforeApply(showWebViewCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.showWebView();
        }
        this.viewCommands.afterApply(showWebViewCommand);
    }

    @Override
    public final void openSurvey(Survey survey) {
        // With no view attached the survey command stays queued and opens on the next attach; the
        // afterApply below then removes it.
        ViewCommand openSurveyCommand = new ComposeBuyoutOrderWebView$$State$OpenSurveyCommand(this, survey);
        this.viewCommands.beforeApply(openSurveyCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.openSurvey(survey);
        }
        this.viewCommands.afterApply(openSurveyCommand);
    }

    @Override
    public final void setTitle(String title) {
        ViewCommand setTitleCommand = new ComposeBuyoutOrderWebView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.setTitle(title);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public final void exit() {
        // With no view attached the exit is deferred until a view attaches rather than lost.
        ViewCommand exitCommand = new ComposeBuyoutOrderWebView$$State$ExitCommand(this);
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.exit();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    @Override
    public final void openOrderDetails(long orderId, boolean popupsAllowed) {
        // orderId and popupsAllowed are captured in the command, so a deferred navigation uses the
        // values from this call.
        ViewCommand openOrderDetailsCommand = new ComposeBuyoutOrderWebView$$State$OpenOrderDetailsCommand(this, orderId, popupsAllowed);
        this.viewCommands.beforeApply(openOrderDetailsCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.openOrderDetails(orderId, popupsAllowed);
        }
        this.viewCommands.afterApply(openOrderDetailsCommand);
    }

    @Override
    public final void showErrorBlock() {
        // Replaces any queued hideErrorBlock through the errorBlock tag; the message itself is
        // queued separately by setErrorText, so a new view gets both.
        ViewCommand showErrorBlockCommand = new ComposeBuyoutOrderWebView$$State$ShowErrorBlockCommand(this);
        this.viewCommands.beforeApply(showErrorBlockCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.showErrorBlock();
        }
        this.viewCommands.afterApply(showErrorBlockCommand);
    }

    @Override
    public final void hideWebView() {
        // Replaces any queued showWebView through the webView tag.
        ViewCommand hideWebViewCommand = new ComposeBuyoutOrderWebView$$State$HideWebViewCommand(this);
        this.viewCommands.beforeApply(hideWebViewCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.hideWebView();
        }
        this.viewCommands.afterApply(hideWebViewCommand);
    }

    @Override
    public final void setErrorText(String errorText) {
        ViewCommand setErrorTextCommand = new ComposeBuyoutOrderWebView$$State$SetErrorTextCommand(this, errorText);
        this.viewCommands.beforeApply(setErrorTextCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.setErrorText(errorText);
        }
        this.viewCommands.afterApply(setErrorTextCommand);
    }

    @Override
    public final void loadUrl(String url) {
        // Only the latest URL is kept in the queue, so a view attaching after several calls loads
        // just the last one.
        ViewCommand loadUrlCommand = new ComposeBuyoutOrderWebView$$State$LoadUrlCommand(this, url);
        this.viewCommands.beforeApply(loadUrlCommand);
        if (hasNotView()) {
            return;
        }
        for (ComposeBuyoutOrderWebMvpView mvpView : this.views) {
            mvpView.loadUrl(url);
        }
        this.viewCommands.afterApply(loadUrlCommand);
    }
}
