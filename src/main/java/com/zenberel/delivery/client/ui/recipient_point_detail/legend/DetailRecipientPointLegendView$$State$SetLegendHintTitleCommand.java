/*
 * Carries a legend hint title through the legend view state's command queue and then hands it to a
 * view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointLegendView$$State$SetLegendHintTitleCommand extends ViewCommand<DetailRecipientPointLegendView> {
    public final String title;

    final DetailRecipientPointLegendViewState viewState;

    public DetailRecipientPointLegendView$$State$SetLegendHintTitleCommand(DetailRecipientPointLegendViewState viewState, String title) {
        // AddToEndSingleStrategy keeps only the newest queued title command, so a view that
        // attaches later is shown the latest title and not the earlier ones.
        super("setLegendHintTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.title = title; 
    }

    @Override
    public void apply(DetailRecipientPointLegendView mvpView) {
        mvpView.setLegendHintTitle(title);
    }
}
