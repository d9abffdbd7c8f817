/*
 * Wraps one of three no-argument presenter helpers as a Kotlin Function0, chosen by the id given
 * at construction. invoke returns whatever that helper returns.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import kotlin.jvm.functions.Function0;

public final class PresenterSupplier implements Function0 {

    public final int id;

    public final ZenreRixConfirmationPresenter presenter;

    public PresenterSupplier(ZenreRixConfirmationPresenter zenreRixConfirmationPresenter, int i) {
        this.id = i;
        this.presenter = zenreRixConfirmationPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ZenreRixConfirmationPresenter.refreshIfCardStale$lambda22(this.presenter);
            case 1:
                return ZenreRixConfirmationPresenter.executePrimaryCheckout$lambda25(this.presenter);
            // Id 2 and every id other than 0 or 1 call executeUserRequestedCalculation$lambda3.
            default:
                return ZenreRixConfirmationPresenter.executeUserRequestedCalculation$lambda3(this.presenter);
        }
    }
}
