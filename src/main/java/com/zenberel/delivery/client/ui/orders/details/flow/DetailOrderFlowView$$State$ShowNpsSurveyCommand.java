/*
 * Carries an NpsSurvey and an order id and passes both to showNpsSurvey, survey first. The
 * one-execution strategy runs it once, waiting for a view if needed, then drops it from the queue.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import appconfig2.NpsSurvey;

public class DetailOrderFlowView$$State$ShowNpsSurveyCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public final NpsSurvey npsSurvey;

    /**
     * Kept as a primitive long, so the id is always present and is passed to the view unchanged.
     */
    public final long orderId;

    public DetailOrderFlowView$$State$ShowNpsSurveyCommand(DetailOrderViewState viewState, NpsSurvey npsSurvey, long orderId) {
        super("showNpsSurvey", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.npsSurvey = npsSurvey;
        this.orderId = orderId;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showNpsSurvey(this.npsSurvey, this.orderId);
    }
}
