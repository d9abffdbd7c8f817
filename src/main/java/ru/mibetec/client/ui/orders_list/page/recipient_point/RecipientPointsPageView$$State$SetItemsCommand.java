/*
 * Queued view command that keeps the item list it was built with and hands that same list to
 * setItems when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ui.orders.ListItem;

public class RecipientPointsPageView$$State$SetItemsCommand extends ViewCommand<RecipientPointsPageView> {
    public final List<? extends ListItem> items;
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$SetItemsCommand(RecipientPointsPageViewState view$$State, List<? extends ListItem> items) {
        // AddToEndSingleStrategy replaces any earlier queued command of this class, so only the
        // newest list is replayed. The list is stored as given here, without a copy.
        super("setItems", AddToEndSingleStrategy.class);
        this.viewState = view$$State;
        this.items = items;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.setItems(this.items);
    }
}
