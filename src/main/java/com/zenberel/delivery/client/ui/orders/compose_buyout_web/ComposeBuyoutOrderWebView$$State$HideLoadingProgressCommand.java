/*
 * Wraps a request to hide the loading indicator so it can be replayed to a view that attaches
 * later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ComposeBuyoutOrderWebView$$State$HideLoadingProgressCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;

    public ComposeBuyoutOrderWebView$$State$HideLoadingProgressCommand(ComposeBuyoutOrderWebViewState viewState) {
        // The tag loadingProgress is shared with the show command, so under
        // AddToEndSingleTagStrategy only the latest show or hide stays queued.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.hideLoadingProgress();
    }
}
