/*
 * Queued command that replays setPromoCodeButtonState with the captured state on a PromoCodeView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand extends ViewCommand<PromoCodeView> {
    public final PromoCodeButtonState promoCodeButtonState;

    public ZenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand(PromoCodeButtonState promoCodeButtonState) {
        // Keyed by method name; only the newest button state is kept for replay.
        super("setPromoCodeButtonState", AddToEndSingleStrategy.class);
        this.promoCodeButtonState = promoCodeButtonState;
    }

    @Override
    public void apply(PromoCodeView mvpView) {
        mvpView.setPromoCodeButtonState(promoCodeButtonState);
    }
}
