/*
 * Holds the promo code text of a showPromoCode call for delivery now or after a view reattaches.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$ShowPromoCodeCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final CharSequence promoCodeText;

    public NotificationDetailsView$$State$ShowPromoCodeCommand(NotificationDetailsViewState viewState, CharSequence promoCodeText) {
        // Queuing replaces an earlier showPromoCode, so with calls for X and then Y only Y is
        // replayed; HidePromoCode stays a separate entry.
        super("showPromoCode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.promoCodeText = promoCodeText;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showPromoCode(this.promoCodeText);
    }
}
