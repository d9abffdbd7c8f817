/*
 * Carries a url to AboutView.openPdf. Under OneExecutionStateStrategy it is applied once and then
 * dropped, so the document is not reopened when a view reattaches.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$OpenPdfCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String url;

    public AboutView$$State$OpenPdfCommand(AboutViewState aboutViewState, String url) {
        super("openPdf", OneExecutionStateStrategy.class);
        this.viewState = aboutViewState;
        this.url = url;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.openPdf(this.url);
    }
}
