/*
 * Captures a request to collapse the bottom panel fully, along with whether to animate, and
 * forwards it to the view when Moxy applies the queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Fixed at construction, so a replay uses the same flag as the first call.
     */
    public final boolean animated;

    public AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand(AddressSelectionViewState viewState, boolean animated)
    {
        super("collapseBottomPanelCompletely", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.animated = animated;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.collapseBottomPanelCompletely(animated);
    }
}
