/*
 * Queued command that replays hideAppLogo on an AboutView. Under AddToEndSingleStrategy, a newer
 * command of this type replaces the queued one, so only one entry is kept.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$HideAppLogoCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;

    public AboutView$$State$HideAppLogoCommand(AboutViewState aboutViewState) {
        super("hideAppLogo", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.hideAppLogo();
    }
}
