/*
 * Moxy view contract: page setup, the button's text and visibility, and exit.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.MvpView;

public interface SyveViaMvpView extends MvpView {
    void exit();

    void hideButton();

    void initPages();

    void setButtonText(String text);

    void showButton();
}
