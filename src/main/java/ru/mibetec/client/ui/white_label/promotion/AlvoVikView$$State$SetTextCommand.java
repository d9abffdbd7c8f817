/*
 * Holds one setText call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetTextCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetTextCommand(AlvoVikViewState viewState, String text) {
        // With AddToEndSingleStrategy, a newer setText command drops this one from the queue, so
        // replay gives only the latest body text.
        super("setText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setText(this.text);
    }
}
