/*
 * Carries three values, the message, a speed-up hint and a PaymentIncreaseSelector, to
 * DetailOrderView.showLookingForCourierMessage in one call. AddToEndSingleStrategy keeps only the
 * newest command of this kind queued, so a view attached later receives all three from the latest
 * call together.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowLookingForCourierMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowLookingForCourierMessageCommand(DetailOrderViewState viewState, String message, String speedUpHint, PaymentIncreaseSelector selector) {
        super("showLookingForCourierMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.message = message;
        this.speedUpHint = speedUpHint;
        this.selector = selector;
    }

    final DetailOrderViewState viewState;
    public final String message;
    public final String speedUpHint;
    public final PaymentIncreaseSelector selector;

    @Override
    public void apply(DetailOrderView object) {
        // Arguments go to the view in the same order the constructor received them.
        object.showLookingForCourierMessage(message, speedUpHint, selector);
    }
}
