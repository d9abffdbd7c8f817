/*
 * Holds one setTitle call and its text for AlvoVikViewState to queue and replay.
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AlvoVikView$$State$SetTitleCommand extends ViewCommand<AlvoVikView> {
    final AlvoVikViewState viewState;
    public final String text;

    public AlvoVikView$$State$SetTitleCommand(AlvoVikViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    /**
     * Replays the stored title on the given view. Only the newest title command is kept, so an
     * earlier title is not reapplied.
     */
    @Override
    public void apply(AlvoVikView alvoVikView) {
        alvoVikView.setTitle(this.text);
    }
}
