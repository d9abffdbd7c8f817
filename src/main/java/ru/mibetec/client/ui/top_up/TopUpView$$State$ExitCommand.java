/*
 * Moxy command that stores a call to exit() and applies it to a TopUpView; TopUpViewState creates
 * one for each exit() call.
 */
package ru.mibetec.client.ui.top_up;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpView$$State$ExitCommand extends ViewCommand<TopUpView> {
    final TopUpViewState viewState;

    public TopUpView$$State$ExitCommand(TopUpViewState viewState) {
        // OneExecutionStateStrategy keeps the command queued only until it has been applied once,
        // so a view that attaches later still gets exit, but a reattach does not repeat it.
        super("exit", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpView topUpView) {
        topUpView.exit();
    }
}
