/*
 * Writes text into the phone input once. OneExecutionStateStrategy drops the command after a view
 * applies it, so the text is not set again when a view reattaches.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetUserInputCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String text;
    public SetUserInputCommand(PhoneViewState viewState, String text) {
        super("setUserInput", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.setUserInput(text);
    }
}
