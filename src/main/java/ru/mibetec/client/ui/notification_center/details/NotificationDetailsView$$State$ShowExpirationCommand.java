/*
 * Holds the expiration text of a showExpiration call for queuing and replay onto views.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$ShowExpirationCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final CharSequence expirationText;

    public NotificationDetailsView$$State$ShowExpirationCommand(NotificationDetailsViewState viewState, CharSequence expirationText) {
        // Repeated calls collapse to one queued entry carrying the latest text, placed after any
        // HideExpiration entry queued earlier.
        super("showExpiration", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.expirationText = expirationText;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showExpiration(this.expirationText);
    }
}
