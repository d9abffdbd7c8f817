/*
 * Moxy command tagged displayWhitelabelLoadingProgress that calls showEmptyState on a view; the
 * add-to-end-single strategy keeps one copy at the queue end and replays it to views that attach
 * later.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$DisplayWhitelabelLoadingProgressCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;

    public ClientNotificationSettingsView$$State$DisplayWhitelabelLoadingProgressCommand(ClientNotificationSettingsViewState viewState)
    {
        super("displayWhitelabelLoadingProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showEmptyState();
    }
}
