/*
 * Queued Moxy command holding a FabButtonState and applying it through setFabButtonState, so a
 * view that attaches later still gets the most recent button state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$SetFabButtonStateCommand extends ViewCommand<PhoneConfirmationView> {
  public final FabButtonState buttonState;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$SetFabButtonStateCommand(PhoneConfirmationViewState viewState, FabButtonState buttonState) {
    // AddToEndSingleStrategy removes any older queued button-state command before adding this one,
    // so at most one is kept.
    super("setFabButtonState", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.buttonState = buttonState;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.setFabButtonState(this.buttonState);
  }
}
