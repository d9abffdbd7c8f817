/*
 * Records a request to clear the phone input error for replay; it shares the "inputError" tag with
 * ShowInputErrorCommand, so queueing either one removes the other and only the newer one stays.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ClearInputErrorCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public ClearInputErrorCommand(PhoneViewState viewState) {
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.clearInputError();
    }
}
