/*
 * Moxy command tagged openWhitelabelDialog that passes whiteLabel to showMessage; its
 * one-execution strategy removes it after one delivery, so a recreated view does not show the
 * message again.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClientNotificationSettingsView$$State$OpenWhitelabelDialogCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Held until a view runs the command, which may be after the call if no view was attached
     * then.
     */
    public final String whiteLabel;

    public ClientNotificationSettingsView$$State$OpenWhitelabelDialogCommand(ClientNotificationSettingsViewState viewState, String whiteLabel)
    {
        super("openWhitelabelDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.whiteLabel = whiteLabel;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showMessage(whiteLabel);
    }
}
