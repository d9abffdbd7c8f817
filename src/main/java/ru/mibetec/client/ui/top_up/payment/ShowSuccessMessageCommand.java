/*
 * Carries a success text and shows it through showSuccessMessage under OneExecutionStateStrategy;
 * it is delivered once, and if no view is attached, it waits in the queue until the first view
 * attaches.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ShowSuccessMessageCommand extends ViewCommand<TopUpWebPaymentView> {
    final TopUpWebPaymentViewState viewState;
    public final String text;

    public ShowSuccessMessageCommand(TopUpWebPaymentViewState viewState, String text) {
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpWebPaymentView mvpView) {
        mvpView.showSuccessMessage(text);
    }
}
