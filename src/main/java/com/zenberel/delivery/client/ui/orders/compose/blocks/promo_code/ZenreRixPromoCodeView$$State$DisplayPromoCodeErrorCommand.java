/*
 * Queued command that replays displayPromoCodeError with the captured error text on a
 * PromoCodeView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand extends ViewCommand<PromoCodeView> {
    public final CharSequence error;

    public ZenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand(CharSequence error) {
        // Keyed by method name, so a newer error command replaces an older one.
        super("displayPromoCodeError", AddToEndSingleStrategy.class);
        this.error = error;
    }

    @Override
    public void apply(PromoCodeView mvpView) {
        mvpView.displayPromoCodeError(error);
    }
}
