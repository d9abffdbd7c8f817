/*
 * Moxy command tagged backPress that calls showLoading on a view; the add-to-end-single strategy
 * keeps one copy at the queue end and replays it to views that attach later.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$BackPressCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;

    public ClientNotificationSettingsView$$State$BackPressCommand(ClientNotificationSettingsViewState viewState)
    {
        super("backPress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showLoading();
    }
}
