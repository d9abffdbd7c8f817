/*
 * Wraps one of five presenter helper methods as an RxJava Action, picked by the id given at
 * construction. run() hands the stored presenter to that static helper and returns nothing, so the
 * Action carries no other state.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import io.reactivex.functions.Action;

public final class PresenterAction implements Action {

    public final int id;

    public final ZenreRixConfirmationPresenter presenter;

    public PresenterAction(ZenreRixConfirmationPresenter zenreRixConfirmationPresenter, int i) {
        this.id = i;
        this.presenter = zenreRixConfirmationPresenter;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ZenreRixConfirmationPresenter.markPrimaryCheckoutTerminal$lambda54(this.presenter);
                return;
            case 1:
                ZenreRixConfirmationPresenter.placeOrderAfterCard$lambda22(this.presenter);
                return;
            case 2:
                ZenreRixConfirmationPresenter.reportBillingCheckoutOpen$lambda68(this.presenter);
                return;
            case 3:
                ZenreRixConfirmationPresenter.reportOrderPlacementSuccess$lambda71(this.presenter);
                return;
            // Ids 0 to 3 have their own cases. Id 4 and every other value, negatives included,
            // call handleZeroCostCalculation$lambda51.
            default:
                ZenreRixConfirmationPresenter.handleZeroCostCalculation$lambda51(this.presenter);
                return;
        }
    }
}
