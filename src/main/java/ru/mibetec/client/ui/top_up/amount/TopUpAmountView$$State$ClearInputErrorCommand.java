/*
 * Moxy command that stores a call to clearInputError() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$ClearInputErrorCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$ClearInputErrorCommand(TopUpAmountViewState viewState) {
        // The inputError tag is shared with ShowInputErrorCommand, so under
        // AddToEndSingleTagStrategy the newer of the two replaces the older and only the last is
        // replayed.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.clearInputError();
    }
}
