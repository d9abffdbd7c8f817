/*
 * Holds one setTitle argument for the view state. AddToEndSingleStrategy drops an older queued
 * setTitle when a new one arrives, so a view that attaches later gets only the latest title.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setTitle call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$SetTitleCommand extends ViewCommand<RearrangeAddressView> {
  public final String title;

  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$SetTitleCommand(RearrangeAddressViewState viewState, String title) {
    super("setTitle", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.title = title;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.setTitle(title);
  }
}
