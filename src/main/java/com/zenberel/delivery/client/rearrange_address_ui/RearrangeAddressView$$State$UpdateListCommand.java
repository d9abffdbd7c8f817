package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The updateList call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$UpdateListCommand extends ViewCommand<RearrangeAddressView> {
  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$UpdateListCommand(RearrangeAddressViewState viewState) {
    super("updateList", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.updateList();
  }
}
