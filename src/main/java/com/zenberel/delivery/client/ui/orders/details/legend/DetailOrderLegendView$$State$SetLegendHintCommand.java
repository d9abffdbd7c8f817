/*
 * Wraps a request to show the legend hint, so the view state can queue it and replay it to views
 * that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderLegendView$$State$SetLegendHintCommand extends ViewCommand<DetailOrderLegendMvpView> {
    public final String hint;

    public DetailOrderLegendView$$State$SetLegendHintCommand(DetailOrderLegendViewState viewState, String hint) {
        // Under AddToEndSingleStrategy an earlier command of this kind is dropped and this one is
        // added at the end, so replay shows only the newest hint.
        super("setLegendHint", AddToEndSingleStrategy.class);
        this.hint = hint;
    }

    @Override
    public void apply(DetailOrderLegendMvpView DetailOrderLegendMvpView) {
        DetailOrderLegendMvpView.showLegendHint(this.hint);
    }
}
