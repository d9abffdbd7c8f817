/*
 * Queued view command that calls hideEmptyCaption on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$HideEmptyCaptionCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$HideEmptyCaptionCommand(RecipientPointsPageViewState view$$State) {
        // Tag "empty" is shared with ShowEmptyCaptionCommand, and AddToEndSingleTagStrategy
        // removes queued commands with that tag first. As a result, only the latest show or hide
        // is replayed.
        super("empty", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.hideEmptyCaption();
    }
}
