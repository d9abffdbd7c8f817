/*
 * Wraps one displayWeightSelection call, with its title and item list, in a Moxy command the view
 * state can queue and apply.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.Item;

public class ZenreRixSameDayWeightView$$State$DisplayWeightSelectionCommand extends ViewCommand<ZenreRixSameDayWeightMvpView> {
  public final String title;
  public final List<Item> items;

  public ZenreRixSameDayWeightView$$State$DisplayWeightSelectionCommand(String title, List<Item> items) {
    // OneExecutionStateStrategy removes the command once it has been applied, so a view that
    // reattaches does not see the selection again.
    super("displayWeightSelection", OneExecutionStateStrategy.class);
    this.title = title;
    this.items = items;
  }

  @Override
  public void apply(ZenreRixSameDayWeightMvpView mvpView) {
    mvpView.displayWeightSelection(title, items);
  }
}
