package ru.mibetec.client.ui.app_report.success;

import moxy.MvpView;

/**
 * Calls reach implementations through AppReportSuccessViewState and may be replayed on reattach.
 */
public interface AppReportSuccessView extends MvpView {

    /**
     * Sets the success message.
     *
     * @param text Text of the message
     */
    void setText(String text);

    /**
     * Sets the title of the screen.
     *
     * @param title The title
     */
    void setTitleText(String title);
}
