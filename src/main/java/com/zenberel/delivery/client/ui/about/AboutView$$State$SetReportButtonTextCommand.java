/*
 * Holds the report button text and applies it to an AboutView. AddToEndSingleStrategy keeps only
 * the latest command of this type, so a reattached view receives the newest text.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetReportButtonTextCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String text;

    public AboutView$$State$SetReportButtonTextCommand(AboutViewState aboutViewState, String text) {
        super("setReportButtonText", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.text = text;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setReportButtonText(this.text);
    }
}
