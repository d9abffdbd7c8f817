/*
 * Wraps a close() call on the payment system view. OneExecutionStateStrategy keeps it only until a
 * view has received it, so a view that attaches again later is not closed a second time.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentSystemView$$State$ExitCommand extends ViewCommand<PaymentSystemView> {
    final PaymentSystemViewState viewState;

    public PaymentSystemView$$State$ExitCommand(PaymentSystemViewState viewState) {
        super("close", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PaymentSystemView mvpView) {
        mvpView.close();
    }
}
