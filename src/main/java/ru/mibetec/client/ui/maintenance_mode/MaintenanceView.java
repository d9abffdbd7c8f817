package ru.mibetec.client.ui.maintenance_mode;

import moxy.MvpView;

/**
 * MaintenanceViewState replays each of these methods to views that attach later.
 */
public interface MaintenanceView extends MvpView {
    void hideOptionalText();

    void loadImage(String str);

    void setActionButtonText(String str);

    void setOptionalText(String str);

    void setText(String str);

    void setTitle(String str);

    void showOptionalText();
}
