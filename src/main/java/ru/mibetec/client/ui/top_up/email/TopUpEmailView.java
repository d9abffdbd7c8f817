package ru.mibetec.client.ui.top_up.email;

import moxy.MvpView;

/**
 * TopUpEmailViewState records and replays each of these calls when a view reattaches.
 */
public interface TopUpEmailView extends MvpView {
    void setTitle(String str);

    /**
     * The three FAB methods are exclusive states, and only the last call survives replay.
     */
    void setFabLoading();

    void showInputError(String str);

    void setSubTitle(String str);

    void setFabInactive();

    void clearInputError();

    void setFabActive();
}
