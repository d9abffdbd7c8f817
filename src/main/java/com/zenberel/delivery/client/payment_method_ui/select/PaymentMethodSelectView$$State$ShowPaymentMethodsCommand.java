/*
 * Moxy command that carries everything needed to redraw the payment method list: the available
 * types, the selected type, the selected bank card id and the payment provider. Under
 * AddToEndSingleStrategy a newer showPaymentMethods replaces the queued one, so a reattached view
 * is redrawn once, from the latest arguments only.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public class PaymentMethodSelectView$$State$ShowPaymentMethodsCommand extends ViewCommand<PaymentMethodSelectView> {
    /**
     * Boxed Integer, so it may hold null; it is passed through as is when the command is applied.
     */
    public final Integer selectedBankCardId;
    public final PaymentType selectedPaymentType;
    public final OrderPaymentProvider orderPaymentProvider;
    public final ArrayList<PaymentType> paymentTypes;
    final PaymentMethodSelectViewState viewState;

    /**
     * The constructor takes the list, type, card id and provider in that order, which differs from
     * the field order; apply passes them back in the order the view method expects.
     */
    public PaymentMethodSelectView$$State$ShowPaymentMethodsCommand(PaymentMethodSelectViewState paymentMethodSelectViewState, ArrayList<PaymentType> arrayList, PaymentType paymentType, Integer num, OrderPaymentProvider orderPaymentProvider) {
        super("showPaymentMethods", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodSelectViewState;
        this.paymentTypes = arrayList;
        this.selectedPaymentType = paymentType;
        this.selectedBankCardId = num;
        this.orderPaymentProvider = orderPaymentProvider;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.showPaymentMethods(this.paymentTypes, this.selectedPaymentType, this.selectedBankCardId, this.orderPaymentProvider);
    }
}
