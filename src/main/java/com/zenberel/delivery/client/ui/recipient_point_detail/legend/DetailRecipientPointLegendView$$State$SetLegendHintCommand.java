/*
 * Carries a legend hint string through the legend view state's command queue and then hands it to
 * a view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointLegendView$$State$SetLegendHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
    public final String hint;

    final DetailRecipientPointLegendViewState viewState;

    public DetailRecipientPointLegendView$$State$SetLegendHintCommand(DetailRecipientPointLegendViewState viewState, String hint) {
        // Under AddToEndSingleStrategy an earlier queued command of this same type is dropped and
        // this one goes to the end, so a view that attaches later gets only the latest hint.
        super("setLegendHint", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.hint = hint; 
    }

    @Override
    public void apply(DetailRecipientPointLegendView mvpView) {
        mvpView.setLegendHint(hint);
    }
}
