/*
 * Wraps a setItems call and its list as a Moxy view command that the view state queues and replays
 * to views that attach later.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import search.AddressSearchResult;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$SetItemsCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    /**
     * Holds the caller's list reference as given, without a copy, so changes made to that list
     * before a replay are what the view receives.
     */
    public final List<?> items;

    public PaymentMethodsProfileView$$State$SetItemsCommand(PaymentMethodsProfileViewState viewState, List<?> items) {
        // Add-to-end-single keeps only the latest item list in the queue.
        super("setItems", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.items = items;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.setItems(items);
    }
}
