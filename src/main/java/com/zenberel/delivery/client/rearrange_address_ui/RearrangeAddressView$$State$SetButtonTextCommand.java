/*
 * Holds one setButtonText argument so the view state can replay it to views that attach later.
 * Under AddToEndSingleStrategy a newer command of this kind replaces the queued one, so only the
 * latest text is replayed.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setButtonText call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$SetButtonTextCommand extends ViewCommand<RearrangeAddressView> {
  public final String text;

  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$SetButtonTextCommand(RearrangeAddressViewState viewState, String text) {
    super("setButtonText", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.text = text;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.setButtonText(text);
  }
}
