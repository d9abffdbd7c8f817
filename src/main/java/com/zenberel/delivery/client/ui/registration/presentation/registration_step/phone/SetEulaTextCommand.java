/*
 * Stores EULA text for the phone view. AddToEndSingleStrategy keeps only the newest instance of
 * this class queued, so a reattached view receives the latest text.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetEulaTextCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String text;
    public SetEulaTextCommand(PhoneViewState viewState, String text) {
        super("setEulaText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.setEulaText(text);
    }
}
