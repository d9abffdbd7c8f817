/*
 * Kotlin Function1 adapter that routes one object into a static presenter handler chosen by kind:
 * 0 treats it as the Disposable from subscription, and any other value treats it as a Throwable
 * error. The handler's return value is passed back unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PromoCodePresenterCallback implements Function1 {
    public final ZenreRixPromoCodePresenter $presenter;
    public final int __kind;

    public PromoCodePresenterCallback(ZenreRixPromoCodePresenter zenreRixPromoCodePresenter, int n) {
        this.__kind = n;
        this.$presenter = zenreRixPromoCodePresenter;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.__kind) {
            case 0: {
                return ZenreRixPromoCodePresenter.onPromoCodeSubscribe(this.$presenter, (Disposable)object);
            }
            // The cast is not checked against kind, so passing a non-Throwable here throws
            // ClassCastException.
            default: {
                return ZenreRixPromoCodePresenter.onPromoCodeError(this.$presenter, (Throwable)object);
            }
        }
    }
}
