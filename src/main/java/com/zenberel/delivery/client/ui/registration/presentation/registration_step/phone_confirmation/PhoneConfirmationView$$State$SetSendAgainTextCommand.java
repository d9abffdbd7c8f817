/*
 * Queued Moxy command that pairs the resend label text with a color int and replays both through
 * setSendAgainText.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhoneConfirmationView$$State$SetSendAgainTextCommand extends ViewCommand<PhoneConfirmationView> {
  public final String text;

  public final int color;

  final PhoneConfirmationViewState viewState;

  public PhoneConfirmationView$$State$SetSendAgainTextCommand(PhoneConfirmationViewState viewState, String text, int color) {
    super("setSendAgainText", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.text = text;
    this.color = color;
  }

  @Override
  public void apply(PhoneConfirmationView view) {
    // The view receives color first and text second, which is the reverse of the constructor's
    // parameter order.
    view.setSendAgainText(this.color, this.text);
  }
}
