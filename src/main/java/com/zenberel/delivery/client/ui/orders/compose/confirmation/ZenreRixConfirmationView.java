/*
 * Declares the operations a presenter can ask the screen to perform. These include showing and
 * hiding progress and agreement text, and displaying the order, price and messages. They also
 * include opening other screens: payment, OTP entry, survey, PDF, balance top-up and external
 * links. Extending MvpView lets Moxy manage attachment.
 */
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

    void displayErrorMessage(String message);

    /**
     * Accepts a list of any ViewItem subtype, so a List of a concrete item class can be passed
     * without copying or casting.
     */
    void displayOrder(List<? extends ViewItem> list);

    void displayPrice(String price);

    void displaySubmitOrderButtonTitle(String title);

    void displaySubmitOrderError(String message);

    void displaySubmitOrderProgress();

    void displaySuccessMessage(String message);

    void hideAgreementText();

    void hideCalculationLoadingProgress();

    void hideSubmitOrderProgress();

    void openExternalUrl(String url);

    void openOrderDetails(OrderDetails orderDetails, boolean isValueNotificationAllowed);

    void openOtpScreen(String phoneNumber, boolean shouldAddCard);

    void openPaymentSystemFlow(long j, PaymentData paymentData);

    void openPdf(String url);

    void openSurvey(OrderDetails orderDetails, Survey survey);

    void openUpdateCvvDialog(int index, String title);

    /**
     * Carries a boolean that returnToZenreRixAndStartCardSelection does not take.
     */
    void returnToZenreRix(boolean shouldHandleParameterError);

    void returnToZenreRixAndStartCardSelection();

    void showAlertMessage(AlertMessage alertMessage);

    void showPdfViewers(String pdfViewersDialogMessage, String pdfViewersDialogOkButtonText, String pdfViewersDialogCancelButtonText);
}
