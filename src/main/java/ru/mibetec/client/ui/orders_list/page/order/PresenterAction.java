/*
 * Rx action bound to a presenter: kind 0 resets the presenter's loading flag, and any other kind
 * shows the payment increase title, both through static presenter methods.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import io.reactivex.functions.Action;

public final class PresenterAction implements Action {
    public final OrdersPagePresenter presenter;
    public final int kind;

    public PresenterAction(OrdersPagePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                OrdersPagePresenter.resetLoadingFlag(this.presenter);
                return;
            default:
                OrdersPagePresenter.showPaymentIncreaseTitle(this.presenter);
                return;
        }
    }
}
