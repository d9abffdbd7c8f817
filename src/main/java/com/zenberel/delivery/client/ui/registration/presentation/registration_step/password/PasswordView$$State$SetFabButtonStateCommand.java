/*
 * Queued Moxy command that carries a FabButtonState to a PasswordView. Under
 * AddToEndSingleStrategy a new command of this class replaces any earlier one in the queue, so a
 * view attaching later receives only the most recent button state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PasswordView$$State$SetFabButtonStateCommand extends ViewCommand<PasswordView> {
    public final FabButtonState buttonState;
    final PasswordViewState viewState;

    public PasswordView$$State$SetFabButtonStateCommand(PasswordViewState viewState,FabButtonState buttonState) {
        super("setFabButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buttonState = buttonState;
    }

    @Override
    public void apply(PasswordView view) {
        view.setFabButtonState(buttonState);
    }
}
