/*
 * Queued view command that calls loadingFinished on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RecipientPointsPageView$$State$LoadingFinishedCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$LoadingFinishedCommand(RecipientPointsPageViewState view$$State) {
        // AddToEndSingleStrategy replaces any queued command of this same class, so a reattached
        // view receives the call only once.
        super("loadingFinished", AddToEndSingleStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.loadingFinished();
    }
}
