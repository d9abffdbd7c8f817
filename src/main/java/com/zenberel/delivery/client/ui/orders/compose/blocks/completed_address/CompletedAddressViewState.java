/*
 * Forwards setAddress to each attached view and records it in the shared command queue, so a view
 * attaching later receives the latest address on replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class CompletedAddressViewState extends MvpViewState<CompletedAddressView> implements CompletedAddressView {
  @Override public final void setAddress(String text) {
    ZenreRixCompletedAddressView$$State$SetAddressCommand command = new ZenreRixCompletedAddressView$$State$SetAddressCommand(this, text);
    // Recording first keeps the address queued even while no view is attached.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      CompletedAddressView view = (CompletedAddressView)iterator.next();
      view.setAddress(text);
    }

    this.viewCommands.afterApply(command);
  }
}
