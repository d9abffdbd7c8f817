/*
 * Holds one setExampleCaption call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetExampleCaptionCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetExampleCaptionCommand(AlvoVikViewState viewState, String text) {
        super("setExampleCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    /**
     * Replays the stored caption on the given view. AddToEndSingleStrategy keeps one such command,
     * so a late view gets only the last caption.
     */
    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setExampleCaption(this.text);
    }
}
