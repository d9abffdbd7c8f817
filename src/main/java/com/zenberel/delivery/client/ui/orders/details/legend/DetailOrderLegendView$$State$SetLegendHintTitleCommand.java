/*
 * Wraps a request to show the legend hint title, so it can be queued and replayed to views that
 * attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderLegendView$$State$SetLegendHintTitleCommand extends ViewCommand<DetailOrderLegendMvpView> {
    public final String title;

    public DetailOrderLegendView$$State$SetLegendHintTitleCommand(DetailOrderLegendViewState viewState, String title) {
        // AddToEndSingleStrategy keeps a single command of this kind in the queue. With two title
        // calls, only the second title is replayed.
        super("setLegendHintTitle", AddToEndSingleStrategy.class);
        this.title = title;
    }

    @Override
    public void apply(DetailOrderLegendMvpView DetailOrderLegendMvpView) {
        DetailOrderLegendMvpView.showLegendHintTitle(this.title);
    }
}
