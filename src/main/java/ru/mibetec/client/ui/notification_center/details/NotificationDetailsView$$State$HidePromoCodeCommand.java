/*
 * Records a hidePromoCode call so the view state can queue it for views attaching later.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HidePromoCodeCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HidePromoCodeCommand(NotificationDetailsViewState viewState) {
        // A newer hidePromoCode replaces an older queued one; ShowPromoCode is a separate entry.
        super("hidePromoCode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hidePromoCode();
    }
}
