/*
 * Holds one setOkButtonText call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetOkButtonTextCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetOkButtonTextCommand(AlvoVikViewState viewState, String text) {
        // Because of AddToEndSingleStrategy, a new ok-button text replaces any earlier one still
        // queued rather than adding to it.
        super("setOkButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setOkButtonText(this.text);
    }
}
