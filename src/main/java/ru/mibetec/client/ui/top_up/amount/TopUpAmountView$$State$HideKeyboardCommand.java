/*
 * Moxy command that stores a call to hideKeyboard() and applies it to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpAmountView$$State$HideKeyboardCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;

    public TopUpAmountView$$State$HideKeyboardCommand(TopUpAmountViewState viewState) {
        // The keyboard tag is shared with ShowKeyboardCommand, so the tag strategy keeps only the
        // most recent keyboard show or hide for replay.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.hideKeyboard();
    }
}
