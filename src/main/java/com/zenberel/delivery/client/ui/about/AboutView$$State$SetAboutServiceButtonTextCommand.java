/*
 * Holds the about-service button text and applies it to an AboutView. AddToEndSingleStrategy keeps
 * only the latest command of this type, so a reattached view receives the newest text.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetAboutServiceButtonTextCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String text;

    public AboutView$$State$SetAboutServiceButtonTextCommand(AboutViewState aboutViewState, String text) {
        super("setAboutServiceButtonText", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.text = text;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setAboutServiceButtonText(this.text);
    }
}
