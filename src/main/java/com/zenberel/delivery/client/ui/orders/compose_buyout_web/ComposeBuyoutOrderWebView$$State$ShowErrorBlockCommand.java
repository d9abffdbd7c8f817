/*
 * Wraps a request to show the error block so it can be replayed to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ComposeBuyoutOrderWebView$$State$ShowErrorBlockCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;

    public ComposeBuyoutOrderWebView$$State$ShowErrorBlockCommand(ComposeBuyoutOrderWebViewState viewState) {
        // The tag errorBlock is shared with the hide command, so under AddToEndSingleTagStrategy
        // only the latest show or hide stays queued.
        super("errorBlock", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.showErrorBlock();
    }
}
