/*
 * Moxy command tagged setWhitelabelSwitchEnabled that passes checked to setPushEnabled; the
 * add-to-end-single strategy keeps only the newest value queued and replays it to each view that
 * attaches.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$SetWhitelabelSwitchEnabledCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Switch state recorded at call time; if true is queued and then false, only the false command
     * remains to replay.
     */
    public final boolean checked;

    public ClientNotificationSettingsView$$State$SetWhitelabelSwitchEnabledCommand(ClientNotificationSettingsViewState viewState, boolean checked)
    {
        super("setWhitelabelSwitchEnabled", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.checked = checked;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.setPushEnabled(checked);
    }
}
