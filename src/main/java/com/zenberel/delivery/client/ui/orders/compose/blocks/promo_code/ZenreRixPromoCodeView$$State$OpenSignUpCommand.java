/*
 * Queued command that replays openSignUp with a phone, title and subtitle on a PromoCodeView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPromoCodeView$$State$OpenSignUpCommand extends ViewCommand<PromoCodeView> {
    public final String customSubtitle;
    public final String customTitle;
    public final String initialPhone;

    public ZenreRixPromoCodeView$$State$OpenSignUpCommand(String initialPhone, String customTitle, String customSubtitle) {
        // One-execution strategy: the command is dropped once applied, so navigation is not
        // repeated when a view reattaches.
        super("openSignUp", OneExecutionStateStrategy.class);
        // Argument order matches openSignUp: phone, then title, then subtitle, although the fields
        // are declared in another order.
        this.initialPhone = initialPhone;
        this.customTitle = customTitle;
        this.customSubtitle = customSubtitle;
    }

    @Override
    public void apply(PromoCodeView mvpView) {
        mvpView.openSignUp(initialPhone, customTitle, customSubtitle);
    }
}
