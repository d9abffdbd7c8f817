/*
 * Moxy command that stores a call to setFabLoading() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$SetFabLoadingCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$SetFabLoadingCommand(TopUpAmountViewState viewState) {
        // The fab tag is shared with the active and inactive commands, so a later active or
        // inactive call removes this loading state from the queue.
        super("fab", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setFabLoading();
    }
}
