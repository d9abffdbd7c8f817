/*
 * Moxy command that stores a call to setFabInactive() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$SetFabInactiveCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$SetFabInactiveCommand(TopUpAmountViewState viewState) {
        // The fab tag is shared with the active and loading commands, so an inactive call replaces
        // whichever fab state was queued before it.
        super("fab", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setFabInactive();
    }
}
