/*
 * Holds the EULA button text and applies it to an AboutView. AddToEndSingleStrategy keeps only the
 * latest command of this type, so a reattached view gets the newest text.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetEulaButtonTextCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String text;

    public AboutView$$State$SetEulaButtonTextCommand(AboutViewState aboutViewState, String text) {
        super("setEulaButtonText", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.text = text;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setEulaButtonText(this.text);
    }
}
