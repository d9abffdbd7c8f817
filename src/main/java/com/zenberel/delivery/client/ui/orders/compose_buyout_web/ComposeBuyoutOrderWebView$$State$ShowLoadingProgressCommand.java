/*
 * Wraps a request to show the loading indicator so it can be replayed to a view that attaches
 * later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ComposeBuyoutOrderWebView$$State$ShowLoadingProgressCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;

    public ComposeBuyoutOrderWebView$$State$ShowLoadingProgressCommand(ComposeBuyoutOrderWebViewState viewState) {
        // The tag loadingProgress is shared with the hide command, so under
        // AddToEndSingleTagStrategy only the latest show or hide stays queued.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.showLoadingProgress();
    }
}
