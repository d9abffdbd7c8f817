/*
 * Captures one displayClientPhone call and its text, so it can be queued and later applied to a
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixClientPhoneView$$State$DisplayClientPhoneCommand extends ViewCommand<ClientPhoneView> {
    final ClientPhoneViewState state;

    public final CharSequence clientPhone;

    public ZenreRixClientPhoneView$$State$DisplayClientPhoneCommand(ClientPhoneViewState state, CharSequence clientPhone) {
        // Under AddToEndSingleStrategy, a new phone command replaces the queued one, so replay
        // shows only the latest number.
        super("displayClientPhone", AddToEndSingleStrategy.class);
        this.state = state;
        this.clientPhone = clientPhone;
    }

    @Override
    public void apply(ClientPhoneView mvpView) {
        mvpView.displayClientPhone(this.clientPhone);
    }
}
