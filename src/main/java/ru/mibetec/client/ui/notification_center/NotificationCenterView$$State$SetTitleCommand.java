/*
 * Keeps the text of a setTitle call and replays it on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$SetTitleCommand extends ViewCommand<NotificationCenterView> {
    public final String text;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$SetTitleCommand(NotificationCenterViewState viewState, String text) {
        // Only the newest title stays queued; the titleState lock commands use their own tag and
        // do not displace it.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.setTitle(this.text);
    }
}
