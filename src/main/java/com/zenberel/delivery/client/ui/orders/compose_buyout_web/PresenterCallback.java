/*
 * Adapts two presenter handlers to a one-argument Kotlin function so they can be passed around as
 * callbacks.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import kotlin.jvm.functions.Function1;

public final class PresenterCallback implements Function1 {
    // 0 passes an overridden new order URL, any other value a received error
    public final int action;
    public final ComposeBuyoutOrderWebPresenter presenter;

    public PresenterCallback(ComposeBuyoutOrderWebPresenter composeBuyoutOrderWebPresenter, int i) {
        this.action = i;
        this.presenter = composeBuyoutOrderWebPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast by branch, a String for 0 and a Throwable for any other code, so a
        // mismatched argument throws ClassCastException; the handler's result is returned as is.
        switch (this.action) {
            case 0:
                return ComposeBuyoutOrderWebPresenter.onOverrideNewOrderUrl(this.presenter, (String) obj);
            default:
                return ComposeBuyoutOrderWebPresenter.onReceivedError(this.presenter, (Throwable) obj);
        }
    }
}
