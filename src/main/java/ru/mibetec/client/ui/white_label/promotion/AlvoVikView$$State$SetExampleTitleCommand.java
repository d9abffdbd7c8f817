/*
 * Holds one setExampleTitle call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetExampleTitleCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetExampleTitleCommand(AlvoVikViewState viewState, String text) {
        super("setExampleTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    /**
     * Replays the stored example title on the given view. The queue keeps one such command, so the
     * view gets the latest value.
     */
    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setExampleTitle(this.text);
    }
}
