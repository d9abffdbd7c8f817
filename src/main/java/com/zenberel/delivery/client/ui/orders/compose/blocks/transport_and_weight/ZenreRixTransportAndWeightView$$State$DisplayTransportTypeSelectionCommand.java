/*
 * Holds one transport type choice list and its title, for TransportAndWeightViewState to deliver
 * to a view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.Item;

public class ZenreRixTransportAndWeightView$$State$DisplayTransportTypeSelectionCommand extends ViewCommand<TransportAndWeightView> {
   public final String title;
   public final List<Item> items;

   public ZenreRixTransportAndWeightView$$State$DisplayTransportTypeSelectionCommand(TransportAndWeightViewState TransportAndWeightViewState, String title, List items) {
      // OneExecutionStateStrategy runs this command once. A view that attaches after it has run
      // does not see the list again, while one queued with no view runs on the next attach.
      super("displayTransportTypeSelection", OneExecutionStateStrategy.class);
      this.viewState = TransportAndWeightViewState;
      this.title = title;
      this.items = items;
   }

   final TransportAndWeightViewState viewState;

   @Override
   public void apply(TransportAndWeightView mvpView) {
      mvpView.displayTransportTypeSelection(this.title, this.items);
   }
}
