/*
 * Adapts one of four ZenreRixRootPresenter static methods to an RxJava Action. The index fixed at
 * construction picks the method, so one class supplies several callbacks bound to one presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import io.reactivex.functions.Action;

public final class ZenreRixRootPresenterAction implements Action {
    public final int caseIndex;
    public final ZenreRixRootPresenter presenter;

    public ZenreRixRootPresenterAction(ZenreRixRootPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override  // io.reactivex.functions.Action
    public final void run() {
        switch(this.caseIndex) {
            case 0: {
                ZenreRixRootPresenter.onActionComplete(this.presenter);
                return;
            }
            case 1: {
                ZenreRixRootPresenter.markHooks(this.presenter);
                return;
            }
            case 2: {
                ZenreRixRootPresenter.toView(this.presenter);
                return;
            }
            // Any index other than 0 to 2 runs walkToDrive.
            default: {
                ZenreRixRootPresenter.walkToDrive(this.presenter);
            }
        }
    }
}
