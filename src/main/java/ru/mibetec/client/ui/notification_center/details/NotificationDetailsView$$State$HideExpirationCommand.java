/*
 * Records a hideExpiration call for the view state to queue and replay.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HideExpirationCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HideExpirationCommand(NotificationDetailsViewState viewState) {
        // Only the latest hideExpiration stays queued; a ShowExpiration command is kept beside it,
        // and replay follows their queue order.
        super("hideExpiration", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hideExpiration();
    }
}
