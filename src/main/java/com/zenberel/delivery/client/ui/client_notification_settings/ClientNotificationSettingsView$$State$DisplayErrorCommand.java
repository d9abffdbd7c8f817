/*
 * Moxy command tagged displayError that passes errorMessage to showSettingTitle; its one-execution
 * strategy drops it after one delivery, so the message is not repeated when the view is recreated.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClientNotificationSettingsView$$State$DisplayErrorCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Held until a view runs the command, which may happen after the call if no view was attached
     * at that time.
     */
    public final String errorMessage;

    public ClientNotificationSettingsView$$State$DisplayErrorCommand(ClientNotificationSettingsViewState viewState, String errorMessage)
    {
        super("displayError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.errorMessage = errorMessage;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showSettingTitle(errorMessage);
    }
}
