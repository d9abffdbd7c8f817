/*
 * Queued command that calls openAboutServiceScreen on an AboutView. OneExecutionStateStrategy
 * delivers it once, so a view that attaches later does not open the screen again.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$OpenAboutServiceScreenCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;

    public AboutView$$State$OpenAboutServiceScreenCommand(AboutViewState aboutViewState) {
        super("openAboutServiceScreen", OneExecutionStateStrategy.class);
        this.viewState = aboutViewState;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.openAboutServiceScreen();
    }
}
