/*
 * Queued Moxy command that passes the stored text to setUserInput when it is applied or replayed.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$SetUserInputCommand extends ViewCommand<PhoneConfirmationView> {
  public final String text;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$SetUserInputCommand(PhoneConfirmationViewState viewState, String text) {
    // With AddToEndSingleStrategy only the latest input text stays queued, so a reattached view
    // receives just that value.
    super("setUserInput", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.text = text;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.setUserInput(this.text);
  }
}
