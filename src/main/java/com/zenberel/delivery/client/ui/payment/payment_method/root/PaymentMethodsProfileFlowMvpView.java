/*
 * Four calls the payment methods flow presenter makes on its screen: show or hide progress, and
 * success or error snack bars.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.MvpView;

public interface PaymentMethodsProfileFlowMvpView extends MvpView {
    void hideProgress();

    void showErrorSnackBar(String text);

    void showProgressWithCaption(String caption);

    void showSuccessSnackBar(String text);
}
