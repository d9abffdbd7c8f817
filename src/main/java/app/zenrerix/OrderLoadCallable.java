/*
 * Looks up one order by id only when called, so the lookup runs on whichever executor or scheduler
 * invokes it.
 */
package app.zenrerix;

import java.util.concurrent.Callable;
import ru.mibetec.model.order.OrdersRepository;

public final class OrderLoadCallable implements Callable {

  public final ZenreRixRepository repository;

  public final long orderId;

  public OrderLoadCallable(ZenreRixRepository zenreRixRepository, long orderId) {
    repository = zenreRixRepository;
    this.orderId = orderId;
  }

  @Override
  public Object call() {
    // orderProvider must be an OrdersRepository; anything else throws ClassCastException here.
    OrdersRepository ordersRepository = (OrdersRepository) repository.orderProvider;
    return ordersRepository.findOrder(orderId);
  }
}
