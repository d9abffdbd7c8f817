/*
 * No-argument function whose result comes from a static presenter method chosen by index. Index 0
 * hides document progress; any other value shows it.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import kotlin.jvm.functions.Function0;

public final class DetailOrderPresenterSupplier implements Function0 {
    public final int index;
    public final DetailOrderPresenter presenter;

    public DetailOrderPresenterSupplier(DetailOrderPresenter detailOrderPresenter, int index) {
        this.index = index;
        this.presenter = detailOrderPresenter;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DetailOrderPresenter detailOrderPresenter = this.presenter;
        // Only exactly 0 hides; 1, 2 or any unexpected index shows the progress.
        if (i == 0) {
            return DetailOrderPresenter.hideDocumentProgress(detailOrderPresenter);
        }
        return DetailOrderPresenter.showDocumentProgress(detailOrderPresenter);
    }
}
