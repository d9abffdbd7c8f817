/*
 * Moxy command that carries a subtitle string and applies setSubtitle(text) to a TopUpAmountView.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TopUpAmountView$$State$SetSubtitleCommand extends ViewCommand<TopUpAmountView> {
    final TopUpAmountViewState viewState;
    /**
     * Captured when the command is created and passed unchanged to every replay.
     */
    public final String text;

    public TopUpAmountView$$State$SetSubtitleCommand(TopUpAmountViewState viewState, String text) {
        // AddToEndSingleStrategy drops earlier commands of this class, so after setSubtitle("a")
        // then setSubtitle("b") an attaching view sees only "b".
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpAmountView topUpAmountView) {
        topUpAmountView.setSubtitle(this.text);
    }
}
