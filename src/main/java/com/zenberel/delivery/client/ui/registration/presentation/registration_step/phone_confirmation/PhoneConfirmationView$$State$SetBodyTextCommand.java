/*
 * Queued Moxy command that carries a body text and passes it to setBodyText whenever it is applied
 * or replayed to a view.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$SetBodyTextCommand extends ViewCommand<PhoneConfirmationView> {
  public final String text;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$SetBodyTextCommand(PhoneConfirmationViewState viewState, String text) {
    // Only the newest body text stays queued, because AddToEndSingleStrategy removes earlier
    // commands of this type first.
    super("setBodyText", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.text = text;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    view.setBodyText(this.text);
  }
}
