/*
 * Adapts one of three ZenreRixRootPresenter static methods to a Kotlin Function0, picked by the
 * index fixed at construction. It returns whatever that method returns.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import kotlin.jvm.functions.Function0;

public final class ZenreRixRootPresenterSupplier implements Function0 {
    public final int caseIndex;
    public final ZenreRixRootPresenter presenter;

    public ZenreRixRootPresenterSupplier(ZenreRixRootPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0: {
                return ZenreRixRootPresenter.onCalculationFinished(this.presenter);
            }
            case 1: {
                return ZenreRixRootPresenter.onCalculationStarted(this.presenter);
            }
            // Index 2, and any other value not listed above, calls startMapActivity.
            default: {
                return ZenreRixRootPresenter.startMapActivity(this.presenter);
            }
        }
    }
}
