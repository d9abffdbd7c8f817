/*
 * Queued command that replays displayPromoCode with the captured text on a PromoCodeView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPromoCodeView$$State$DisplayPromoCodeCommand extends ViewCommand<PromoCodeView> {
    public final CharSequence promoCode;

    public ZenreRixPromoCodeView$$State$DisplayPromoCodeCommand(CharSequence promoCode) {
        // Keyed by method name; the strategy keeps only the newest such command.
        super("displayPromoCode", AddToEndSingleStrategy.class);
        this.promoCode = promoCode;
    }

    @Override
    public void apply(PromoCodeView mvpView) {
        mvpView.displayPromoCode(promoCode);
    }
}
