/*
 * Supplies one of three values for an orders list fragment as a no-argument Kotlin function, with
 * the branch fixed by the index given at construction: running the presenter's buyout-order
 * action, fetching the presenter from its provider, or reading the initial page type from the
 * fragment arguments.
 */
package ru.mibetec.client.ui.orders_list.orders;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibetec.client.ui.orders_list.page.OrderPageType;

public final class OrdersListLazyValue implements Function0 {
   public final int index;
   public final OrdersListFragment fragment;


   // index picks the value to produce: 0 - buyout order click, 1 - presenter, otherwise - initial page type
   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            this.fragment.getPresenter().createBuyoutOrderClick();
            return Unit.INSTANCE;
         case 1:
            return (OrdersListPresenter) this.fragment.getPresenterProvider().get();
         default:
            Serializable serializable = this.fragment.requireArguments().getSerializable("ARGUMENT_INITIAL_PAGE_TYPE");
            OrderPageType type;
            if (serializable instanceof OrderPageType) {
               type = (OrderPageType) serializable;
            } else {
               type = null;
            }
            // A missing argument, or one of another type, falls back to ACTIVE.
            return type == null ? OrderPageType.ACTIVE : type;
      }
   }

   public OrdersListLazyValue(OrdersListFragment fragment, int index) {
      super();
      this.index = index;
      this.fragment = fragment;
   }
}
