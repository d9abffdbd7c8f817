/*
 * Carries a LabeledText value to DetailOrderView.setEstimatedTime. The object is stored by
 * reference, so the view receives whatever state it holds at replay time; AddToEndSingleStrategy
 * keeps only the newest such command queued for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.mibetec.base.utils.LabeledText;

public class DetailOrderView$$State$SetEstimatedTimeCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetEstimatedTimeCommand(DetailOrderViewState viewState, LabeledText estimatedTime) {
        super("setEstimatedTime", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.estimatedTime = estimatedTime;
    }

    final DetailOrderViewState viewState;
    public final LabeledText estimatedTime;

    @Override
    public void apply(DetailOrderView object) {
        object.setEstimatedTime(estimatedTime);
    }
}
