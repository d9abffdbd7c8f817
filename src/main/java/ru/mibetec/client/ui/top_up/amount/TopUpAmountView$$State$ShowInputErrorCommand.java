/*
 * Moxy command that carries an error text and applies showInputError(errorText) to a
 * TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$ShowInputErrorCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;
    /**
     * Captured when the command is created and passed unchanged to every replay.
     */
    public final String errorText;

    public TopUpAmountView$$State$ShowInputErrorCommand(TopUpAmountViewState viewState, String errorText) {
        // The inputError tag is shared with ClearInputErrorCommand, so a later clear removes this
        // error from the queue and a later show replaces it.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.showInputError(this.errorText);
    }
}
