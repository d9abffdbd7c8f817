/*
 * Captures one setAddress call and its text, so the view state can queue it and apply it to a view
 * later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixCompletedAddressView$$State$SetAddressCommand extends ViewCommand<CompletedAddressView> {
  final CompletedAddressViewState state;

  public final String text;

  public ZenreRixCompletedAddressView$$State$SetAddressCommand(CompletedAddressViewState state, String text) {
    // AddToEndSingleStrategy keeps only the newest address command queued, so replay shows the
    // last address set.
    super("setAddress", AddToEndSingleStrategy.class);
    this.state = state;
    this.text = text;
  }

  @Override
  public void apply(CompletedAddressView mvpView) {
    mvpView.setAddress(this.text);
  }
}
