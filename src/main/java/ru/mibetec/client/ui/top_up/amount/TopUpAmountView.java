/*
 * Moxy view contract for the amount screen. It covers the keyboard, three action button states
 * (active, inactive and loading), title, subtitle, input text, input error, general error and
 * exit.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.MvpView;

public interface TopUpAmountView extends MvpView {
    void clearInputError();

    void exit();

    void hideKeyboard();

    void setFabActive();

    void setFabInactive();

    void setFabLoading();

    void setSubtitle(String text);

    void setTitle(String text);

    void setUserInput(String text);

    void showErrorMessage(String text);

    void showInputError(String errorText);

    void showKeyboard();
}
