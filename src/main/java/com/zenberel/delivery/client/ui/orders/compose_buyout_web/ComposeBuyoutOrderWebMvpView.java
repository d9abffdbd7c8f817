/*
 * Declares what a presenter may ask of the web order screen: loading and error visibility, page
 * loading, titles, and navigation to order details, a survey or away from the screen.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.MvpView;

import ru.mibetec.model.survey.local.Survey;

public interface ComposeBuyoutOrderWebMvpView extends MvpView {
    void exit();

    void hideErrorBlock();

    void hideLoadingProgress();

    void hideWebView();

    void loadUrl(String str);

    /**
     * The state class passes these as orderId and popupsAllowed.
     */
    void openOrderDetails(long j, boolean z);

    void openSurvey(Survey survey);

    void setErrorText(String str);

    void setRetryButtonTitle(String str);

    void setTitle(String str);

    void showErrorBlock();

    void showLoadingProgress();

    void showWebView();
}
