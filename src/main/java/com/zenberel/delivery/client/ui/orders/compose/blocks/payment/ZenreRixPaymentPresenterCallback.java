/*
 * Adapts the presenter to a one-argument function. invoke passes its argument to one of two static
 * presenter handlers, chosen by the case index fixed at construction, and returns that handler's
 * result.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.ValueHolder;

public final class ZenreRixPaymentPresenterCallback implements Function1 {
    public final ZenreRixPaymentPresenter presenter;
    /**
     * 0 routes to handleBankCardsLoaded, and every other value, not only 1, routes to
     * handleUserUpdated.
     */
    public final int caseIndex;

    public ZenreRixPaymentPresenterCallback(ZenreRixPaymentPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override()
    public final Object invoke(Object value) {
        // The cast matches the chosen case, so an argument of the wrong type throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                return ZenreRixPaymentPresenter.handleBankCardsLoaded(presenter, (List) value);
            case 1:
            default:
                return ZenreRixPaymentPresenter.handleUserUpdated(presenter, (ValueHolder) value);
        }
    }
}
