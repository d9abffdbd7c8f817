/*
 * Lists the screen operations a presenter drives; MaintenanceViewState implements the same methods
 * to queue and forward each call.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.MvpView;

public interface MaintenanceView extends MvpView {
    void hideOptionalText();

    void loadImage(String url);

    void setActionButtonText(String text);

    void setOptionalText(String text);

    void setText(String text);

    void setTitle(String text);

    void showOptionalText();
}
