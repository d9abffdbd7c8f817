/*
 * Holds the retry button title so a view that attaches later gets the most recent one.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeBuyoutOrderWebView$$State$SetRetryButtonTitleCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final String title;

    public ComposeBuyoutOrderWebView$$State$SetRetryButtonTitleCommand(ComposeBuyoutOrderWebViewState viewState, String title) {
        // AddToEndSingleStrategy replaces any earlier queued title command of this class, so after
        // two calls only the second title is replayed.
        super("setRetryButtonTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.setRetryButtonTitle(this.title);
    }
}
