/*
 * Holds a URL to load so the view state can replay the page request to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeBuyoutOrderWebView$$State$LoadUrlCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final String url;

    public ComposeBuyoutOrderWebView$$State$LoadUrlCommand(ComposeBuyoutOrderWebViewState viewState, String url) {
        // AddToEndSingleStrategy removes any earlier queued command of this class before
        // appending, so a new view loads only the latest URL.
        super("loadUrl", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.loadUrl(this.url);
    }
}
