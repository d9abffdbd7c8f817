/*
 * Moxy command that passes an input-error text to showInputError a single time.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneConfirmationView$$State$ShowInputErrorCommand extends ViewCommand<PhoneConfirmationView> {
  public final String errorText;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$ShowInputErrorCommand(PhoneConfirmationViewState viewState, String errorText) {
    // OneExecutionStateStrategy queues the command when issued and removes it once it has been
    // applied, so a later reattach does not show the error again.
    super("showInputError", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.errorText = errorText;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.showInputError(this.errorText);
  }
}
