/*
 * Holds a URL and replays loadUrl on a TopUpWebPaymentView; AddToEndSingleStrategy keeps only the
 * newest URL command queued, so a view that attaches later loads just the last URL.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoadUrlCommand extends ViewCommand<TopUpWebPaymentView> {
    final TopUpWebPaymentViewState viewState;
    public final String url;

    public LoadUrlCommand(TopUpWebPaymentViewState viewState, String url) {
        super("loadUrl", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(TopUpWebPaymentView mvpView) {
        mvpView.loadUrl(url);
    }
}
