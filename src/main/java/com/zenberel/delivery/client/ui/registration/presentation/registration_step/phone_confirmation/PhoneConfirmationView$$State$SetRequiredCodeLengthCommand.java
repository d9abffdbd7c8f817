/*
 * Queued Moxy command that passes an expected code length to setRequiredCodeLength when it is
 * applied or replayed.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$SetRequiredCodeLengthCommand extends ViewCommand<PhoneConfirmationView> {
  /**
   * Stored exactly as given; no range check happens here, so a zero or negative value reaches the
   * view unchanged.
   */
  public final int length;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$SetRequiredCodeLengthCommand(PhoneConfirmationViewState viewState, int length) {
    super("setRequiredCodeLength", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.length = length;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.setRequiredCodeLength(this.length);
  }
}
