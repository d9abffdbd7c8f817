/*
 * Lists the calls a notification settings screen accepts as a Moxy MvpView: push toggle state,
 * loading and progress, empty state, errors, messages, and title, subtitle and description text.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.MvpView;

public interface NotificationSettingsView extends MvpView {

    void showSaveSuccess();
    void setPushEnabled(boolean isChecked);
    void showLoading();
    void hideProgress();
    void showEmptyState();
    void showError(CharSequence error);
    void showMessage(String message);
    void showTitle(CharSequence title);
    void showSubtitle(CharSequence subtitle);
    void showDescription(CharSequence description);
    void showSettingTitle(String title);
}
