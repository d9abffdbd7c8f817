/*
 * Carries the legend's points hint through the view state's queue to a view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointLegendView$$State$SetLegendPointsHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
    public final String hint;

    final DetailRecipientPointLegendViewState viewState;

    public DetailRecipientPointLegendView$$State$SetLegendPointsHintCommand(DetailRecipientPointLegendViewState viewState, String hint) {
        // AddToEndSingleStrategy replaces any earlier queued points-hint command, so a view that
        // attaches later receives only the newest hint.
        super("setLegendPointsHint", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.hint = hint; 
    }

    @Override
    public void apply(DetailRecipientPointLegendView mvpView) {
        mvpView.setLegendPointsHint(hint);
    }
}
