/*
 * Wraps one displayViewModel call in a Moxy command, so the view state can keep it in its queue
 * and replay it on a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSameDayWeightView$$State$DisplayViewModelCommand extends ViewCommand<com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightMvpView>
{
    public final com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightViewModel viewModel;

    public ZenreRixSameDayWeightView$$State$DisplayViewModelCommand(com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightViewModel viewModel)
    {
        // AddToEndSingleStrategy drops any earlier queued command of this kind before queueing
        // this one, so a view that reattaches receives only the newest view model.
        super("displayViewModel", AddToEndSingleStrategy.class);
        this.viewModel = viewModel;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightMvpView mvpView)
    {
        mvpView.displayViewModel(viewModel);
    }
}
