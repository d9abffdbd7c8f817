/*
 * Moxy command that stores a call to showKeyboard() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$ShowKeyboardCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$ShowKeyboardCommand(TopUpAmountViewState viewState) {
        // The keyboard tag is shared with HideKeyboardCommand, so only the most recent show or
        // hide survives in the queue.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.showKeyboard();
    }
}
