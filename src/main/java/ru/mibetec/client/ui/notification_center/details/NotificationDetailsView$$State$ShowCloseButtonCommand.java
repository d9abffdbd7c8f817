/*
 * Holds the button title of a showCloseButton call, as a CharSequence, for delivery and replay.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$ShowCloseButtonCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final CharSequence title;

    public NotificationDetailsView$$State$ShowCloseButtonCommand(NotificationDetailsViewState viewState, CharSequence title) {
        // Replaces any queued showCloseButton; HideCloseButton is another class, so after hide
        // then show, replay runs hide and then show with this title.
        super("showCloseButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showCloseButton(this.title);
    }
}
