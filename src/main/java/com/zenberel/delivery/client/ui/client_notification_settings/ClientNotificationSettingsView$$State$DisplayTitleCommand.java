/*
 * Moxy command tagged displayTitle that passes title to showError; with add-to-end-single, a newer
 * call replaces the queued one and the remaining command is replayed whenever a view attaches.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$DisplayTitleCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Captured at construction; this is the text a replay to a newly attached view will show.
     */
    public final CharSequence title;

    public ClientNotificationSettingsView$$State$DisplayTitleCommand(ClientNotificationSettingsViewState viewState, CharSequence title)
    {
        super("displayTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showError(title);
    }
}
