/*
 * Holds the app title and applies it to an AboutView. AddToEndSingleStrategy keeps only the latest
 * command of this type, so a reattached view gets the most recent title.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetAppTitleCommand extends ViewCommand<AboutView> {
    public final String appTitle;
    final AboutViewState viewState;

    public AboutView$$State$SetAppTitleCommand(AboutViewState aboutViewState, String appTitle) {
        super("setAppTitle", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.appTitle = appTitle;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setAppTitle(this.appTitle);
    }
}
