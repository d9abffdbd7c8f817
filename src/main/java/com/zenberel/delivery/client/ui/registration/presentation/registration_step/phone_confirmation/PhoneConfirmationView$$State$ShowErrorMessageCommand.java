/*
 * Moxy command that delivers an error message to showErrorMessage once, rather than on every
 * reattachment.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneConfirmationView$$State$ShowErrorMessageCommand extends ViewCommand<PhoneConfirmationView> {
  public final String text;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$ShowErrorMessageCommand(PhoneConfirmationViewState viewState, String text) {
    // OneExecutionStateStrategy keeps the command queued only until a view has applied it and then
    // removes it, so the message is not shown again.
    super("showErrorMessage", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.text = text;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.showErrorMessage(this.text);
  }
}
