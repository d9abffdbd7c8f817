package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import adapter.ViewItem;

import moxy.MvpView;

import ad.PaymentData;

import app.dialog.AlertMessage;

import ru.mibetec.model.order.local.OrderDetails;
import ru.mibetec.model.survey.local.Survey;

/**
 * Screen contract for order confirmation. ZenreRixConfirmationViewState implements it, so
 * calls made while no view is attached can be kept and replayed.
 */
public interface ZenreRixConfirmationView extends MvpView {
    void closeZenreRixScreen();

    void openBalanceTopUp();

    void displayAgreementText(CharSequence charSequence);

    void displayCalculationLoadingProgress();

    void displayErrorMessage(String str);

    /**
     * The list is raw-typed, so callers and implementers must agree on its element type.
     */
    void displayOrder(List<? extends ViewItem> list);

    void displayPrice(String str);

    void displaySubmitOrderButtonTitle(String str);

    void displaySubmitOrderError(String str);

    void displaySubmitOrderProgress();

    void displaySuccessMessage(String str);

    void hideAgreementText();

    void hideCalculationLoadingProgress();

    void hideSubmitOrderProgress();

    void openExternalUrl(String str);

    void openOrderDetails(OrderDetails orderDetails, boolean z);

    void openOtpScreen(String str, boolean z);

    /**
     * The long comes before the PaymentData in every implementation, including the command.
     */
    void openPaymentSystemFlow(long j, PaymentData paymentData);

    void openPdf(String str);

    void openSurvey(OrderDetails orderDetails, Survey survey);

    void openUpdateCvvDialog(int i, String str);

    void returnToZenreRix(boolean z);

    void returnToZenreRixAndStartCardSelection();

    void showAlertMessage(AlertMessage alertMessage);

    void showPdfViewers(String str, String str2, String str3);
}
