/*
 * Declares reactive order operations as RxJava sources. Lookups, updates and the payment increase
 * are keyed by order id, and a separate filter takes a cursor.
 */
package ru.mibetec.model.order;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Result;
import kotlin.Unit;
import ru.mibetec.model.order.local.OrderDetails;

/**
 * The order calls that screens make; OrdersRepository implements them.
 */
public interface OrderListener {
    Single<Result<Unit>> filterCompletedOrders(String cursor, boolean hard);

    Single<OrderDetails> loadOrder(long orderId);

    Observable<OrderDetails> observeOrderUpdates(long orderId);

    Single<OrderDetails> findOrder(long orderId);

    /**
     * Maybe, unlike findOrder's Single, allows completing without an order.
     */
    Maybe<OrderDetails> findOrderMaybe(long orderId);

    Completable increasePayment(long orderId, double paymentIncreasePart);
}
