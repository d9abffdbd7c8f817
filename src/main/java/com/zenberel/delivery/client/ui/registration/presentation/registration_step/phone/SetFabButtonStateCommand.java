/*
 * Carries a FabButtonState to the phone view so it can be replayed.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetFabButtonStateCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final FabButtonState buttonState;
    public SetFabButtonStateCommand(PhoneViewState viewState, FabButtonState buttonState) {
        // AddToEndSingleStrategy removes earlier SetFabButtonStateCommand entries before adding
        // this one. After two updates, only the second is replayed to a new view.
        super("setFabButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buttonState = buttonState;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.setFabButtonState(buttonState);
    }
}
