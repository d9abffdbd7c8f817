/*
 * Captures a showPaymentMethodSelect call with all four of its arguments, so the picker can be
 * shown on a view that attaches after the call. The one-execution strategy lets it fire once and
 * then drops it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public class ZenreRixPaymentView$$State$ShowPaymentMethodSelectCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    /**
     * The fields hold the arguments exactly as passed, and the list is not copied here. A replay
     * therefore uses whatever the list holds at that moment.
     */
    public final List<? extends PaymentType> paymentTypes;
    public final Integer selectedBankCardId;
    public final OrderPaymentProvider orderPaymentProvider;
    public final PaymentType selectedPaymentType;

    public ZenreRixPaymentView$$State$ShowPaymentMethodSelectCommand(List<? extends PaymentType> paymentTypes, PaymentType selectedPaymentType, Integer selectedBankCardId, OrderPaymentProvider orderPaymentProvider) {
        super("showPaymentMethodSelect", OneExecutionStateStrategy.class);
        this.paymentTypes = paymentTypes;
        this.selectedPaymentType = selectedPaymentType;
        this.selectedBankCardId = selectedBankCardId;
        this.orderPaymentProvider = orderPaymentProvider;
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        // Arguments go back in the interface's parameter order (list, type, card id, provider),
        // which differs from the order the fields are declared in.
        mvpView.showPaymentMethodSelect(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider);
    }
}
