/*
 * Carries a phone string to DetailOrderView.openWhatsApp. Because it uses
 * OneExecutionStateStrategy, the command is removed after it is applied, so reattaching a view
 * does not open WhatsApp again.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$OpenWhatsAppCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$OpenWhatsAppCommand(DetailOrderViewState viewState, String phone) {
        super("openWhatsApp", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.phone = phone;
    }

    final DetailOrderViewState viewState;
    public final String phone;

    @Override
    public void apply(DetailOrderView object) {
        object.openWhatsApp(phone);
    }
}
