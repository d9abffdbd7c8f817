/*
 * Queued Moxy command that calls showKeyboard on the view when it is applied or replayed.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhoneConfirmationView$$State$ShowKeyboardCommand extends ViewCommand<PhoneConfirmationView> {
  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$ShowKeyboardCommand(PhoneConfirmationViewState viewState) {
    // Shares the "keyboard" tag with the hide command, so AddToEndSingleTagStrategy keeps only the
    // more recent of the two in the queue.
    super("keyboard", AddToEndSingleTagStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.showKeyboard();
  }
}
