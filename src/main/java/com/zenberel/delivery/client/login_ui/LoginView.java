/*
 * Declares the nine calls the login presenter makes on its view: switching pages, selecting and
 * unselecting each tab, and setting the tab and title texts.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;

public interface LoginView extends MvpView {
    void selectStorePage();

    void selectPersonPage();

    void setPersonTabText(String text);

    void setTitle(String text);

    void unselectPersonTab();

    void selectPersonTab();


    void selectStoreTab();

    void setStoreTabText(String text);

    void unselectStoreTab();
}
