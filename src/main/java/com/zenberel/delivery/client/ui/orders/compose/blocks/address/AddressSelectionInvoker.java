/*
 * Adapts two ZenreRixAddressPresenter callbacks that both need the same AddressSelection to one
 * Kotlin Function1, so one instance can serve as the callback for an OrderDetails result and
 * another as the callback for a Throwable failure.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.compose_order.local.AddressSelection;
import ru.mibetec.model.order.local.OrderDetails;

public final class AddressSelectionInvoker implements Function1 {
   /**
    * Only 0 picks the OrderDetails callback; any other value, such as 1 or 7, falls to the default
    * branch and picks the Throwable one.
    */
   public final int kind;
   public final ZenreRixAddressPresenter presenter;
   public final AddressSelection selection;

   public AddressSelectionInvoker(ZenreRixAddressPresenter presenter, AddressSelection selection, int kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      // kind selects between the success and the error callback
      switch(this.kind) {
      case 0:
         // The argument is cast before the call, so an instance built with kind 0 that receives a
         // Throwable throws ClassCastException.
         result = ZenreRixAddressPresenter.reportAddressOrder(this.presenter, this.selection, (OrderDetails)argument);
         break;
      default:
         result = ZenreRixAddressPresenter.handleOrderLoadError(this.presenter, this.selection, (Throwable)argument);
      }

      // The result is whatever the chosen presenter method returns.
      return result;
   }
}
