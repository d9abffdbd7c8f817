/*
 * One-argument function that routes a result into one of four static presenter methods. The index
 * passed at construction picks the method, and the argument is cast to the type that method
 * expects. The function returns whatever that method returns.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.io.File;

import kotlin.jvm.functions.Function1;
import ru.mibetec.model.order.local.OrderDetails;

public final class DetailOrderPresenterCallback implements Function1 {
    public final int index;
    public final DetailOrderPresenter presenter;

    public DetailOrderPresenterCallback(DetailOrderPresenter detailOrderPresenter, int index) {
        this.index = index;
        this.presenter = detailOrderPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        DetailOrderPresenter detailOrderPresenter = this.presenter;
        // Index 0 expects a File, and 1 and 2 expect a Throwable. Any other index, such as 3 or
        // -1, treats the argument as OrderDetails, so pairing an index with the wrong argument
        // type fails at the cast with ClassCastException.
        if (i == 0) {
            return DetailOrderPresenter.openDownloadedPdf(detailOrderPresenter, (File) obj);
        }
        if (i == 1) {
            return DetailOrderPresenter.showDocumentDownloadError(detailOrderPresenter, (Throwable) obj);
        }
        if (i == 2) {
            return DetailOrderPresenter.handlePaymentIncreaseError(detailOrderPresenter, (Throwable) obj);
        }
        return DetailOrderPresenter.onOrderUpdated(detailOrderPresenter, (OrderDetails) obj);
    }
}
