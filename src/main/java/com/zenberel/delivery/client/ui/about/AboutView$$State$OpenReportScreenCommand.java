/*
 * Queued command that calls openReportScreen on an AboutView. OneExecutionStateStrategy delivers
 * it once, so the report screen is not opened again when a view reattaches.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$OpenReportScreenCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;

    public AboutView$$State$OpenReportScreenCommand(AboutViewState aboutViewState) {
        super("openReportScreen", OneExecutionStateStrategy.class);
        this.viewState = aboutViewState;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.openReportScreen();
    }
}
