/*
 * Holds the text of a setTitle call on the notification details view for queuing and replay.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$SetTitleCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String text;

    public NotificationDetailsView$$State$SetTitleCommand(NotificationDetailsViewState viewState, String text) {
        // A later setTitle displaces the queued one, so the replayed title is the last one set.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.setTitle(this.text);
    }
}
