/*
 * Wraps a request to hide the error block so it can be replayed to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ComposeBuyoutOrderWebView$$State$HideErrorBlockCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;

    public ComposeBuyoutOrderWebView$$State$HideErrorBlockCommand(ComposeBuyoutOrderWebViewState viewState) {
        // The tag errorBlock is shared with the show command, so under AddToEndSingleTagStrategy
        // only the latest show or hide stays queued.
        super("errorBlock", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.hideErrorBlock();
    }
}
