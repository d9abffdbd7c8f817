/*
 * Moxy command tagged closeWhiteLabelDialog that calls hideProgress on a view; its one-execution
 * strategy removes it after it runs, so views attaching afterwards never receive it.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClientNotificationSettingsView$$State$CloseWhiteLabelDialogCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;

    public ClientNotificationSettingsView$$State$CloseWhiteLabelDialogCommand(ClientNotificationSettingsViewState viewState)
    {
        super("closeWhiteLabelDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.hideProgress();
    }
}
