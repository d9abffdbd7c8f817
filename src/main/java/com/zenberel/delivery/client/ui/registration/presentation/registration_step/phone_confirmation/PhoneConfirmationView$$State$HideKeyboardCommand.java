/*
 * Queued Moxy command that calls hideKeyboard on the view when it is applied or replayed.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhoneConfirmationView$$State$HideKeyboardCommand extends ViewCommand<PhoneConfirmationView> {
  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$HideKeyboardCommand(PhoneConfirmationViewState viewState) {
    // The "keyboard" tag is shared with the show-keyboard command, so under
    // AddToEndSingleTagStrategy whichever was issued last replaces the other in the queue.
    super("keyboard", AddToEndSingleTagStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.hideKeyboard();
  }
}
