/*
 * Stores the caption text of a setNoConnectionCaption call and passes it unchanged, null included,
 * to a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$SetNoConnectionCaptionCommand extends ViewCommand<NotificationCenterView> {
    public final String text;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$SetNoConnectionCaptionCommand(NotificationCenterViewState viewState, String text) {
        // Replaced by class, so it is unaffected by the noConnection tag that the show and hide
        // commands share.
        super("setNoConnectionCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.setNoConnectionCaption(this.text);
    }
}
