/*
 * Captures one displayCargoDimensionsError call and its error text, so it can be queued and
 * replayed onto a view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsErrorCommand extends ViewCommand<CargoDimensionsView> {
  final CargoDimensionsViewState state;

  public final CharSequence error;

  public ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsErrorCommand(
      CargoDimensionsViewState state, CharSequence error) {
    // Only the newest error of this kind stays queued; a later call replaces the earlier one
    // before replay.
    super("displayCargoDimensionsError", AddToEndSingleStrategy.class);
    this.state = state;
    this.error = error;
  }

  @Override
  public void apply(CargoDimensionsView mvpView) {
    mvpView.displayCargoDimensionsError(this.error);
  }
}
