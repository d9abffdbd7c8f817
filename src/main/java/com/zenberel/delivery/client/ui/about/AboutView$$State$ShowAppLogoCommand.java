/*
 * Queued command that replays showAppLogo on an AboutView. Under AddToEndSingleStrategy, a newer
 * command of this type replaces the queued one, so only one entry is kept.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$ShowAppLogoCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;

    public AboutView$$State$ShowAppLogoCommand(AboutViewState aboutViewState) {
        super("showAppLogo", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.showAppLogo();
    }
}
