/*
 * Queued command that replays hideAppTitle on an AboutView. Under AddToEndSingleStrategy, a newer
 * command of this type replaces the queued one, so only one entry is kept.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$HideAppTitleCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;

    public AboutView$$State$HideAppTitleCommand(AboutViewState aboutViewState) {
        super("hideAppTitle", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.hideAppTitle();
    }
}
