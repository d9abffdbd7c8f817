/*
 * Holds the error text so a view that attaches later still shows the latest message.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeBuyoutOrderWebView$$State$SetErrorTextCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final String errorText;

    public ComposeBuyoutOrderWebView$$State$SetErrorTextCommand(ComposeBuyoutOrderWebViewState viewState, String errorText) {
        // AddToEndSingleStrategy keeps only the newest command of this class; it is independent of
        // the errorBlock tag, so text and visibility are replayed separately.
        super("setErrorText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.setErrorText(this.errorText);
    }
}
