/*
 * Holds one setCancelButtonText call for AlvoVikViewState to queue and replay on a view.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetCancelButtonTextCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetCancelButtonTextCommand(AlvoVikViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest command of this class in the queue, so only
        // the last cancel-button text is replayed.
        super("setCancelButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setCancelButtonText(this.text);
    }
}
