/*
 * Carries a phone string to DetailOrderView.setCourierPhone. AddToEndSingleStrategy keeps the
 * newest command of this kind in the queue, so a view that attaches later is given only the most
 * recent phone value.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCourierPhoneCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCourierPhoneCommand(DetailOrderViewState viewState, String phone) {
        super("setCourierPhone", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.phone = phone;
    }

    final DetailOrderViewState viewState;
    public final String phone;

    @Override
    public void apply(DetailOrderView object) {
        object.setCourierPhone(phone);
    }
}
