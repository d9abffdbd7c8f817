/*
 * Holds the screen title so a view that attaches later shows the most recent one.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeBuyoutOrderWebView$$State$SetTitleCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final String title;

    public ComposeBuyoutOrderWebView$$State$SetTitleCommand(ComposeBuyoutOrderWebViewState viewState, String title) {
        // AddToEndSingleStrategy replaces any earlier queued title command of this class, so only
        // the newest title is replayed.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.setTitle(this.title);
    }
}
