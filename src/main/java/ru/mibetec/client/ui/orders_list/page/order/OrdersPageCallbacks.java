/*
 * Zero-argument callback bound to a fragment and a kind: kind 1 asks the fragment's presenter for
 * more orders and returns Unit, while every other kind does nothing and returns null.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrdersPageCallbacks implements Function0 {
    public final OrdersPageFragment fragment;
    public final int kind;

    public OrdersPageCallbacks(OrdersPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OrdersPageFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                fragment.createPresenter().needMore();
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
