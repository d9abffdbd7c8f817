/*
 * Moxy command that stores a call to exit() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpAmountView$$State$ExitCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$ExitCommand(TopUpAmountViewState viewState) {
        // OneExecutionStateStrategy keeps it queued only until it is applied once, so a
        // later-attaching view gets exit once and a reattach does not repeat it.
        super("exit", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.exit();
    }
}
