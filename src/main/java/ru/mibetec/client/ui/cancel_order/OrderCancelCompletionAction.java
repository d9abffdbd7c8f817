/*
 * RxJava completion action that reports a finished order operation to the presenter, passing the
 * stored order id. Action 0 calls onCancelOrderSuccess and any other value calls
 * onValidateOrderCancelSuccess, so one class serves both completions.
 */
package ru.mibetec.client.ui.cancel_order;

import io.reactivex.functions.Action;

public final class OrderCancelCompletionAction implements Action {
    public final int action;
    public final OrderCancelPresenter presenter;
    /**
     * Passed unchanged to whichever static presenter handler runs.
     */
    public final String orderId;

    public OrderCancelCompletionAction(OrderCancelPresenter orderCancelPresenter, String str, int action) {
        this.action = action;
        this.presenter = orderCancelPresenter;
        this.orderId = str;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                OrderCancelPresenter.onCancelOrderSuccess(presenter, orderId);
                return;
            default:
                OrderCancelPresenter.onValidateOrderCancelSuccess(presenter, orderId);
                return;
        }
    }
}
