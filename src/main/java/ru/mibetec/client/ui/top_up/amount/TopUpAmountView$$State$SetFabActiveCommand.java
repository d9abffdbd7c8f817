/*
 * Moxy command that stores a call to setFabActive() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$SetFabActiveCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$SetFabActiveCommand(TopUpAmountViewState viewState) {
        // The fab tag is shared with the inactive and loading commands, so the queue holds one fab
        // state; for example, loading then active leaves only active.
        super("fab", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setFabActive();
    }
}
