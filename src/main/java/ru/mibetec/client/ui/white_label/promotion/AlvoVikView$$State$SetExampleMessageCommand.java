/*
 * Holds one setExampleMessage call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetExampleMessageCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetExampleMessageCommand(AlvoVikViewState viewState, String text) {
        // With AddToEndSingleStrategy, calling setExampleMessage("a") then setExampleMessage("b")
        // leaves one queued command, holding "b".
        super("setExampleMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setExampleMessage(this.text);
    }
}
