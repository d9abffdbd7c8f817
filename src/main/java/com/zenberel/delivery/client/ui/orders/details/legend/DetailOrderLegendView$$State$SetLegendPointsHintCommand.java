/*
 * Wraps a request to show the legend points hint, so the view state can queue it and replay it to
 * views attached later.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderLegendView$$State$SetLegendPointsHintCommand extends ViewCommand<DetailOrderLegendMvpView> {
    public final String hint;

    public DetailOrderLegendView$$State$SetLegendPointsHintCommand(DetailOrderLegendViewState viewState, String hint) {
        // AddToEndSingleStrategy replaces an earlier points-hint command in the queue, so only the
        // most recent hint survives for replay.
        super("setLegendPointsHint", AddToEndSingleStrategy.class);
        this.hint = hint;
    }

    @Override
    public void apply(DetailOrderLegendMvpView DetailOrderLegendMvpView) {
        DetailOrderLegendMvpView.showLegendPointsHint(this.hint);
    }
}
