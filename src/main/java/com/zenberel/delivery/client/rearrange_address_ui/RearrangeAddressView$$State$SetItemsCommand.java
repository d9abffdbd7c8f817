/*
 * Holds one setItems argument so it can be replayed to views that attach later.
 * AddToEndSingleStrategy keeps only the newest such command in the queue.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setItems call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$SetItemsCommand extends ViewCommand<RearrangeAddressView> {
  public final List items;

  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$SetItemsCommand(RearrangeAddressViewState viewState, List items) {
    super("setItems", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    // Keeps the caller's list object itself, so changes made to that list after the call show up
    // when the command is replayed.
    this.items = items;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.setItems(items);
  }
}
