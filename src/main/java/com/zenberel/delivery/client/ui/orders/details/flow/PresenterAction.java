/*
 * Adapts a presenter to RxJava's Action: the arity field picks which static presenter handler
 * run() calls with the stored receiver. A value of 0 runs repeatClickedAction; any other value,
 * such as 1 or -5, runs editClickedAction.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import io.reactivex.functions.Action;

public final class PresenterAction implements Action {
    public final int arity;
    public final DetailOrderFlowPresenter receiver;

    public PresenterAction(DetailOrderFlowPresenter detailOrderFlowPresenter, int i) {
        this.arity = i;
        this.receiver = detailOrderFlowPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The selector picks which presenter action is run
        switch (this.arity) {
            case 0:
                DetailOrderFlowPresenter.repeatClickedAction(this.receiver);
                return;
            default:
                DetailOrderFlowPresenter.editClickedAction(this.receiver);
                return;
        }
    }
}
