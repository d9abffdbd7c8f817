/*
 * Moxy command tagged displayWhitelabelDescription that passes description to showTitle; with
 * add-to-end-single, a newer call replaces the queued one and the remaining command is replayed on
 * each attach.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$DisplayWhitelabelDescriptionCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Captured at construction and given unchanged to every view the command reaches, including
     * later ones.
     */
    public final CharSequence description;

    public ClientNotificationSettingsView$$State$DisplayWhitelabelDescriptionCommand(ClientNotificationSettingsViewState viewState, CharSequence description)
    {
        super("displayWhitelabelDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.description = description;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showTitle(description);
    }
}
