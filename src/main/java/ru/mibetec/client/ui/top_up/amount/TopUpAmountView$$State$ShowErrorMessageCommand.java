/*
 * Moxy command that carries an error message and applies showErrorMessage(text) to a
 * TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TopUpAmountView$$State$ShowErrorMessageCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;
    /**
     * Captured when the command is created and passed unchanged to every replay.
     */
    public final String text;

    public TopUpAmountView$$State$ShowErrorMessageCommand(TopUpAmountViewState viewState, String text) {
        // AddToEndSingleStrategy keeps the newest message queued after it has been applied, so it
        // is shown again on each reattach until another showErrorMessage replaces it.
        super("showErrorMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.showErrorMessage(this.text);
    }
}
