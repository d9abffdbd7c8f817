/*
 * Carries the input error text. Its "inputError" tag is shared with ClearInputErrorCommand, so
 * queueing either one removes the other and replay shows only the latest.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ShowInputErrorCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String errorText;
    public ShowInputErrorCommand(PhoneViewState viewState, String errorText) {
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.showInputError(errorText);
    }
}
