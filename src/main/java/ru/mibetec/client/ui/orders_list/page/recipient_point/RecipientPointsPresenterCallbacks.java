/*
 * Binds a RecipientPointsPagePresenter to one of two static presenter handlers, so the pair can be
 * passed where a Kotlin Function1 is expected. The handler's return value is passed straight back
 * to the caller.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class RecipientPointsPresenterCallbacks implements Function1 {
    /**
     * 0 routes a Disposable to onSubscribe, and any other value routes a Throwable to onError. An
     * argument of the wrong type throws ClassCastException.
     */
    public final int callbackType;
    public final RecipientPointsPagePresenter presenter;

    public RecipientPointsPresenterCallbacks(RecipientPointsPagePresenter recipientPointsPagePresenter, int i) {
        this.callbackType = i;
        this.presenter = recipientPointsPagePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0:
                return RecipientPointsPagePresenter.onSubscribe(this.presenter, (Disposable) obj);
            default:
                return RecipientPointsPagePresenter.onError(this.presenter, (Throwable) obj);
        }
    }
}
