/*
 * Moxy command that carries a title string and applies setTitle(text) to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TopUpAmountView$$State$SetTitleCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;
    /**
     * Captured when the command is created and passed unchanged to every replay.
     */
    public final String text;

    public TopUpAmountView$$State$SetTitleCommand(TopUpAmountViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest SetTitleCommand; for example, setTitle("A")
        // then setTitle("B") replays just "B".
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setTitle(this.text);
    }
}
