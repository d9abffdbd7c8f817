/*
 * Acts as a no-argument Kotlin function that yields a fragment value on demand: type 0 returns the
 * presenter from the fragment's provider, and any other type returns the orderId argument.
 */
package com.zenberel.delivery.client.ui.orders.details.messages;

import kotlin.jvm.functions.Function0;

public final class OrderMessagesLazyProvider implements Function0 {
   // 0 yields the presenter, anything else the order id argument.
   public final int type;
   public final OrderMessagesFlowFragment fragment;

   public OrderMessagesLazyProvider(OrderMessagesFlowFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      OrderMessagesFlowFragment fragment = this.fragment;
      switch (type) {
         case 0:
            return (OrderMessagesFlowPresenter) fragment.getPresenterProvider().get();
         default:
            // requireArguments throws if the fragment has no arguments, and getLong returns 0 when
            // the key is absent.
            return fragment.requireArguments().getLong("orderId");
      }
   }
}
