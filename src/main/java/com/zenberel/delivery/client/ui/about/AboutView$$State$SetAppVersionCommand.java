/*
 * Holds the app version string and applies it to an AboutView. AddToEndSingleStrategy keeps only
 * the latest command of this type, so a reattached view gets the most recent version text.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetAppVersionCommand extends ViewCommand<AboutView> {
    public final String appVersion;
    final AboutViewState viewState;

    public AboutView$$State$SetAppVersionCommand(AboutViewState aboutViewState, String appVersion) {
        super("setAppVersion", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.appVersion = appVersion;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setAppVersion(this.appVersion);
    }
}
