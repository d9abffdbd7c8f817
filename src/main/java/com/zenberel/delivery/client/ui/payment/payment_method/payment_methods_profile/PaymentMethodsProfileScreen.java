/*
 * Lists what a payment-methods profile screen must handle: the loading indicator, success and
 * error snack bars, and back navigation.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

public interface PaymentMethodsProfileScreen {
    void hideLoading();
    void onBackPressed();
    void showErrorSnackBar(String error);
    void showLoading(String loading);
    void showSuccessSnackBar(String success);
}
