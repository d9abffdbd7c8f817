/*
 * Kotlin no-argument function that supplies one of two dependencies for the cancel fragment.
 * Action 0 takes the presenter from the fragment's presenter provider, and any other value builds
 * order id parameters from the fragment's arguments.
 */
package ru.mibetec.client.ui.cancel_order;

import app.delivery.model.OrderIdParams;

import kotlin.jvm.functions.Function0;

public final class OrderCancelDependencyProvider implements Function0 {
    public final int action;
    public final OrderCancelFragment fragment;

    public OrderCancelDependencyProvider(OrderCancelFragment orderCancelFragment, int action) {
        this.action = action;
        this.fragment = orderCancelFragment;
    }

    @Override
    public final Object invoke() {
        int i = action;
        OrderCancelFragment orderCancelFragment = fragment;
        switch (i) {
            case 0:
                return (OrderCancelPresenter) orderCancelFragment.getPresenterProvider().get();
            default:
                // requireArguments throws if the fragment has no arguments, and a missing orderId
                // key reads as 0L from the Bundle.
                return new OrderIdParams(orderCancelFragment.requireArguments().getLong("orderId"));
        }
    }
}
