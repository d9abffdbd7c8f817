/*
 * Moxy command tagged displaySwitcherDescription that hands its description to showDescription;
 * the add-to-end-single strategy keeps only the newest description queued and replays it to views
 * that attach afterwards.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientNotificationSettingsView$$State$DisplaySwitcherDescriptionCommand extends ViewCommand<NotificationSettingsView>
{
    final ClientNotificationSettingsViewState viewState;
    /**
     * Captured at call time and passed unchanged to each view the command is applied to, including
     * views attached later.
     */
    public final CharSequence description;

    public ClientNotificationSettingsView$$State$DisplaySwitcherDescriptionCommand(ClientNotificationSettingsViewState viewState, CharSequence description)
    {
        super("displaySwitcherDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.description = description;
    }

    @Override
    public void apply(NotificationSettingsView mvpView)
    {
        mvpView.showDescription(description);
    }
}
