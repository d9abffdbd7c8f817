/*
 * Moxy command that carries the input text and applies setUserInput(text) to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TopUpAmountView$$State$SetUserInputCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;
    /**
     * Captured when the command is created and passed unchanged to every replay.
     */
    public final String text;

    public TopUpAmountView$$State$SetUserInputCommand(TopUpAmountViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest input command, so a reattached view is
        // restored to the last text set, not to the whole history.
        super("setUserInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setUserInput(this.text);
    }
}
