/*
 * Carries a removeItem call with the position to drop. OneExecutionStateStrategy keeps it only
 * until a view has received it, so a view attaching afterwards never gets this removal replayed.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The removeItem call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$ItemRemovedCommand extends ViewCommand<RearrangeAddressView> {
  /**
   * Captured when the command is created, so it refers to the list as it was at that time, not
   * when apply runs.
   */
  public final int position;

  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$ItemRemovedCommand(RearrangeAddressViewState viewState, int position) {
    super("removeItem", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.position = position;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.removeItem(position);
  }
}
