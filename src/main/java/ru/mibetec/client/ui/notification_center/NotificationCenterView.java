/*
 * Declares the screen actions of the notification center as a Moxy MvpView: opening details,
 * loading and no-connection indicators, tab highlighting and selection, page setup, title locking
 * and exit. NotificationCenterViewState implements every method.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.MvpView;

public interface NotificationCenterView extends MvpView {
    void openNotificationDetails(long id);

    void showLoadingProgress();

    void unlockTitleState();

    void hideLoadingProgress();

    void showTabs();

    void setNoConnectionCaption(String text);

    void hideTabs();

    void lockTitleToExpandedState();

    void hideNoConnection();

    void highlightUnreadTab(int tabIndex);

    void setTitle(String title);

    void exit();

    void selectPage(int pageIndex);

    void removeHighlightFromTab(int tabIndex);

    void showNoConnection();

    void initPages(boolean unreadExists);

    void selectTab(int tabIndex);
}
