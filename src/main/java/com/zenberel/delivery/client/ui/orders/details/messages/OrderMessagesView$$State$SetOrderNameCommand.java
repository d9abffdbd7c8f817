/*
 * Records one setOrderName call so it can be replayed to views. AddToEndSingleStrategy removes any
 * earlier command with the same tag and appends this one, and apply passes the stored name to the
 * given view.
 */
package com.zenberel.delivery.client.ui.orders.details.messages;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMessagesView$$State$SetOrderNameCommand extends ViewCommand<OrderMessagesView> {
   public final String orderName;
   final OrderMessagesViewState viewState;

   public OrderMessagesView$$State$SetOrderNameCommand(OrderMessagesViewState viewState, String orderName) {
      super("setOrderName", AddToEndSingleStrategy.class);
      this.viewState = viewState;
      this.orderName = orderName;
   }

   @Override
   public void apply(OrderMessagesView view) {
      view.setOrderName(this.orderName);
   }
}
