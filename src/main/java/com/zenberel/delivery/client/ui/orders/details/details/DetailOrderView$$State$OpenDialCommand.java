/*
 * Carries a phone string to DetailOrderView.openDial. OneExecutionStateStrategy drops the command
 * once it has been applied, so a view recreated afterwards does not open the dialer a second time
 * for the same phone.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$OpenDialCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$OpenDialCommand(DetailOrderViewState viewState, String phone) {
        super("openDial", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.phone = phone;
    }

    final DetailOrderViewState viewState;
    public final String phone;

    @Override
    public void apply(DetailOrderView object) {
        object.openDial(phone);
    }
}
