/*
 * Kotlin one-argument function that passes an Rx result or error to one of nine static presenter
 * handlers, chosen by the action code, and returns what that handler returns. Codes 0, 5 and 6
 * expect a Throwable; codes 1 and 2 expect an OrderDetails; code 3 expects an OrderBase; codes 4
 * and 7 expect a List. Any other code reaches the default branch.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.order.OrderBase;
import ru.mibetec.model.order.local.OrderDetails;

public final class OrderCancelResultMapper implements Function1 {
    public final int action;
    public final OrderCancelPresenter presenter;

    public OrderCancelResultMapper(OrderCancelPresenter orderCancelPresenter, int action) {
        this.action = action;
        this.presenter = orderCancelPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = action;
        OrderCancelPresenter orderCancelPresenter = presenter;
        switch (i) {
            case 0:
                return OrderCancelPresenter.handleValidateOrderCancelError(orderCancelPresenter, (Throwable) obj);
            case 1:
                return OrderCancelPresenter.handleInitialOrderLoaded(orderCancelPresenter, (OrderDetails) obj);
            case 2:
                return OrderCancelPresenter.fetchOrderForCancel(orderCancelPresenter, (OrderDetails) obj);
            case 3:
                return OrderCancelPresenter.handleInitialValidateResult(orderCancelPresenter, (OrderBase) obj);
            case 4:
                return OrderCancelPresenter.applyCancelReasons(orderCancelPresenter, (List) obj);
            case 5:
                return OrderCancelPresenter.onCancelOrderError(orderCancelPresenter, (Throwable) obj);
            case 6:
                return OrderCancelPresenter.handleInitialValidateError(orderCancelPresenter, (Throwable) obj);
            case 7:
                return OrderCancelPresenter.applyLoadedReasons(orderCancelPresenter, (List) obj);
            // The default casts its input to Throwable. Code 9 with an error still reaches
            // handleLoadReasonListError, while a non-Throwable value under an unlisted code throws
            // ClassCastException.
            default:
                return OrderCancelPresenter.handleLoadReasonListError(orderCancelPresenter, (Throwable) obj);
        }
    }
}
