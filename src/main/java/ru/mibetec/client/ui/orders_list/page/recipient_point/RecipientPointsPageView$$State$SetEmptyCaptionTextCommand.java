/*
 * Queued view command that holds a caption string and passes it to setEmptyCaptionText when
 * applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RecipientPointsPageView$$State$SetEmptyCaptionTextCommand extends ViewCommand<RecipientPointsPageView> {
    public final String text;
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$SetEmptyCaptionTextCommand(RecipientPointsPageViewState view$$State, String text) {
        // AddToEndSingleStrategy replaces any earlier queued command of this class, so a
        // reattached view receives only the most recent text.
        super("setEmptyCaptionText", AddToEndSingleStrategy.class);
        this.viewState = view$$State;
        this.text = text;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.setEmptyCaptionText(this.text);
    }
}
