/*
 * Wraps an exit request so the view state can hand it to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComposeBuyoutOrderWebView$$State$ExitCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;

    public ComposeBuyoutOrderWebView$$State$ExitCommand(ComposeBuyoutOrderWebViewState viewState) {
        // With OneExecutionStateStrategy the command waits while no view is attached and is
        // dropped after it is applied once, so a later reattach does not exit again.
        super("exit", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.exit();
    }
}
