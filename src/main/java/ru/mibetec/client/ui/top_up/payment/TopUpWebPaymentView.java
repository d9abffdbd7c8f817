package ru.mibetec.client.ui.top_up.payment;

import moxy.MvpView;

public interface TopUpWebPaymentView extends MvpView {
    void showFailureMessage(String str);

    void setTitle(String str);

    void showSuccessMessage(String str);

    void loadUrl(String str);
}
