/*
 * Captures one displayClientPhoneError call and its error text for queuing and later replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixClientPhoneView$$State$DisplayClientPhoneErrorCommand extends ViewCommand<ClientPhoneView> {
  final ClientPhoneViewState state;

  public final CharSequence error;

  public ZenreRixClientPhoneView$$State$DisplayClientPhoneErrorCommand(ClientPhoneViewState state,
      CharSequence error) {
    // Only the most recent phone error stays queued; each new call replaces the previous one.
    super("displayClientPhoneError", AddToEndSingleStrategy.class);
    this.state = state;
    this.error = error;
  }

  @Override
  public void apply(ClientPhoneView mvpView) {
    mvpView.displayClientPhoneError(this.error);
  }
}
