/*
 * Lists the calls the e-mail top-up presenter makes on its screen: titles, input error and
 * floating button state.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.MvpView;

public interface TopUpEmailView extends MvpView {
    void setTitle(String text);

    void setFabLoading();

    void showInputError(String errorText);

    void setSubTitle(String text);

    void setFabInactive();

    void clearInputError();

    void setFabActive();
}
