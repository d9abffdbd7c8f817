/*
 * Stands between the presenter and the real views of this block. Each call becomes a command, is
 * handed to the command queue, is forwarded to every attached view, and is then handed back so its
 * strategy can keep or drop it. The queue is what lets a view that attaches later catch up on the
 * calls it missed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.viewstate.MvpViewState;
import ru.mibetec.base.utils.Item;

public final class ZenreRixSameDayWeightViewState extends MvpViewState<ZenreRixSameDayWeightMvpView>
    implements ZenreRixSameDayWeightMvpView {
  @Override public final void displayWeightSelection(String title, List<Item> items) {
    ZenreRixSameDayWeightView$$State$DisplayWeightSelectionCommand displayWeightSelectionCommand = new ZenreRixSameDayWeightView$$State$DisplayWeightSelectionCommand(title, items);
    // beforeApply must run before the early return, so the call is queued even while no view is
    // attached.
    this.viewCommands.beforeApply(displayWeightSelectionCommand);
    // With no view attached, afterApply is skipped, and the selection stays queued until a view
    // attaches and it is applied there.
    if (hasNotView()) return;
    for (ZenreRixSameDayWeightMvpView view : views) {
      view.displayWeightSelection(title, items);
    }
    this.viewCommands.afterApply(displayWeightSelectionCommand);
  }

  @Override public final void displayViewModel(ZenreRixSameDayWeightViewModel viewModel) {
    ZenreRixSameDayWeightView$$State$DisplayViewModelCommand displayViewModelCommand = new ZenreRixSameDayWeightView$$State$DisplayViewModelCommand(viewModel);
    this.viewCommands.beforeApply(displayViewModelCommand);
    // Same order as above: the view model is queued first, so an attaching view still receives it.
    if (hasNotView()) return;
    for (ZenreRixSameDayWeightMvpView view : views) {
      view.displayViewModel(viewModel);
    }
    this.viewCommands.afterApply(displayViewModelCommand);
  }
}
