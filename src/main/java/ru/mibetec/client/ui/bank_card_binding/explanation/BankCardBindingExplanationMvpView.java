/*
 * Declares the four calls the bank card explanation screen's view accepts, which its Moxy view
 * state records and replays.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.MvpView;

public interface BankCardBindingExplanationMvpView extends MvpView {
    void showButton();

    void setButtonText(String text);

    void setText(String text);

    void hideKeyboard();
}
