/*
 * Holds the privacy-policy button text and applies it to an AboutView. AddToEndSingleStrategy
 * keeps only the latest command of this type, so a reattached view receives the newest text.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutView$$State$SetPrivacyPolicyButtonTextCommand extends ViewCommand<AboutView> {
    final AboutViewState viewState;
    public final String text;

    public AboutView$$State$SetPrivacyPolicyButtonTextCommand(AboutViewState aboutViewState, String text) {
        super("setPrivacyPolicyButtonText", AddToEndSingleStrategy.class);
        this.viewState = aboutViewState;
        this.text = text;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.setPrivacyPolicyButtonText(this.text);
    }
}
