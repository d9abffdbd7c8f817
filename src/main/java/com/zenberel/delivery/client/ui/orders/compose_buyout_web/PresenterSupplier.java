/*
 * Wraps one of four presenter steps as a no-argument Kotlin function, picked by a fixed code, so
 * the presenter can hand out deferred actions.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import kotlin.jvm.functions.Function0;

public final class PresenterSupplier implements Function0 {
    // Selects which presenter action this callback runs
    public final int action;
    public final ComposeBuyoutOrderWebPresenter presenter;

    public PresenterSupplier(ComposeBuyoutOrderWebPresenter composeBuyoutOrderWebPresenter, int i) {
        this.action = i;
        this.presenter = composeBuyoutOrderWebPresenter;
    }

    @Override
    public final Object invoke() {
        // 0 calls showReloadedPage, 1 showOrderCreatedState, 2 showOrderCreatedMessage, and 3 or
        // any other value, negatives included, falls through to reloadViewState; each result is
        // returned unchanged.
        switch (this.action) {
            case 0:
                return ComposeBuyoutOrderWebPresenter.showReloadedPage(this.presenter);
            case 1:
                return ComposeBuyoutOrderWebPresenter.showOrderCreatedState(this.presenter);
            case 2:
                return ComposeBuyoutOrderWebPresenter.showOrderCreatedMessage(this.presenter);
            default:
                return ComposeBuyoutOrderWebPresenter.reloadViewState(this.presenter);
        }
    }
}
