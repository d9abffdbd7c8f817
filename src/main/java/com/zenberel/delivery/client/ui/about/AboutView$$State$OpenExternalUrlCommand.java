/*
 * Carries a url to AboutView.openExternalUrl. Under OneExecutionStateStrategy it is applied once
 * and then dropped, so the link is not reopened when a view reattaches.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$OpenExternalUrlCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String url;

    public AboutView$$State$OpenExternalUrlCommand(AboutViewState aboutViewState, String url) {
        super("openExternalUrl", OneExecutionStateStrategy.class);
        this.viewState = aboutViewState;
        this.url = url;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.openExternalUrl(this.url);
    }
}
