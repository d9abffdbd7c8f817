/*
 * Screen calls for web payment: set a title, load a page URL, and show success or failure text.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.MvpView;

public interface TopUpWebPaymentView extends MvpView {
    void showFailureMessage(String text);

    void setTitle(String text);

    void showSuccessMessage(String text);

    void loadUrl(String url);
}
