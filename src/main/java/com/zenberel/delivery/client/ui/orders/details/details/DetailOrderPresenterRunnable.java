/*
 * RxJava Action that, when run, calls one of two static presenter reset methods. Index 0 resets
 * document loading; any other index, for example 1 or -1, resets the payment increase.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import io.reactivex.functions.Action;

public final class DetailOrderPresenterRunnable implements Action {
    public final int index;
    public final DetailOrderPresenter presenter;

    public DetailOrderPresenterRunnable(DetailOrderPresenter detailOrderPresenter, int index) {
        this.index = index;
        this.presenter = detailOrderPresenter;
    }

    @Override
    public final void run() {
        int i = this.index;
        DetailOrderPresenter detailOrderPresenter = this.presenter;
        if (i != 0) {
            DetailOrderPresenter.resetPaymentIncrease(detailOrderPresenter);
        } else {
            DetailOrderPresenter.resetDocumentLoading(detailOrderPresenter);
        }
    }
}
