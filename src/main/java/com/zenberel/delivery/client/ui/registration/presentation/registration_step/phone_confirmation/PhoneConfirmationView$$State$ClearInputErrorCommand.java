/*
 * Command object for Moxy's view-state queue that runs clearInputError on each view it is applied
 * or replayed to.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$ClearInputErrorCommand extends ViewCommand<PhoneConfirmationView> {
  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$ClearInputErrorCommand(PhoneConfirmationViewState viewState) {
    // AddToEndSingleStrategy drops any earlier queued command of this same type before queuing
    // this one, so at most one stays queued.
    super("clearInputError", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.clearInputError();
  }
}
