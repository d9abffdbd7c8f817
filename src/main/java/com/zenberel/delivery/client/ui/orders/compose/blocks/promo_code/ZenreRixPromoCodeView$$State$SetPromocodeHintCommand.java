/*
 * Queued command that replays setPromocodeHint with the captured text on a PromoCodeView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPromoCodeView$$State$SetPromocodeHintCommand extends ViewCommand<PromoCodeView> {
    public final String text;

    public ZenreRixPromoCodeView$$State$SetPromocodeHintCommand(String text) {
        // Keyed by method name; the newest hint replaces earlier ones.
        super("setPromocodeHint", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(PromoCodeView mvpView) {
        mvpView.setPromocodeHint(text);
    }
}
