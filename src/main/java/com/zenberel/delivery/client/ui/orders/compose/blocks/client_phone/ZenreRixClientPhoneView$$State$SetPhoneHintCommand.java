/*
 * Captures one setPhoneHint call and its hint text for queuing and later replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixClientPhoneView$$State$SetPhoneHintCommand extends ViewCommand<ClientPhoneView> {
  final ClientPhoneViewState state;

  public final String text;

  public ZenreRixClientPhoneView$$State$SetPhoneHintCommand(ClientPhoneViewState state, String text) {
    // Keeps just the newest hint command queued, replacing any earlier one.
    super("setPhoneHint", AddToEndSingleStrategy.class);
    this.state = state;
    this.text = text;
  }

  @Override
  public void apply(ClientPhoneView mvpView) {
    mvpView.setPhoneHint(this.text);
  }
}
