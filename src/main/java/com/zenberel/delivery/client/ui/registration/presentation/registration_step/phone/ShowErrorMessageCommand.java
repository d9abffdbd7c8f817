/*
 * Carries an error message that the phone view shows a single time. The command waits if no view
 * is attached and is removed from the queue once applied.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ShowErrorMessageCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String text;
    public ShowErrorMessageCommand(PhoneViewState viewState, String text) {
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.showErrorMessage(text);
    }
}
