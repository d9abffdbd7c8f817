/*
 * Zero-argument function bound to a presenter. Its result comes from a static presenter method
 * chosen by kind: 0 returns the payment increase click action, and any other kind returns the view
 * reset after loading.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import kotlin.jvm.functions.Function0;

public final class PresenterProvider implements Function0 {
    public final OrdersPagePresenter presenter;
    public final int kind;

    public PresenterProvider(OrdersPagePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return OrdersPagePresenter.onPaymentIncreaseClickedAction(this.presenter);
            default:
                return OrdersPagePresenter.resetViewAfterLoad(this.presenter);
        }
    }
}
