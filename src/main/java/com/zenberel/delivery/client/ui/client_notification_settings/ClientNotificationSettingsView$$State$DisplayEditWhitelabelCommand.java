/*
 * Moxy command tagged displayEditWhitelabel that passes its stored text to showSubtitle; as an
 * add-to-end-single command, only the newest text stays queued and is replayed to views that
 * attach later.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$DisplayEditWhitelabelCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Captured when the command is built and handed unchanged to every view the command is applied
     * to.
     */
    public final CharSequence edit;

    public ClientNotificationSettingsView$$State$DisplayEditWhitelabelCommand(ClientNotificationSettingsViewState viewState, CharSequence edit)
    {
        super("displayEditWhitelabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.edit = edit;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showSubtitle(edit);
    }
}
