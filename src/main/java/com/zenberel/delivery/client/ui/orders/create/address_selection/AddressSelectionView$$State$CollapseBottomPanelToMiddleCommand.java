/*
 * Wraps a collapse-to-middle call on the bottom panel with its animation flag, so Moxy can deliver
 * it now or when a view reattaches.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final boolean animated;

    public AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand(AddressSelectionViewState viewState, boolean animated)
    {
        // AddToEndSingleStrategy keeps just the newest instance of this class queued, so repeated
        // calls don't pile up.
        super("collapseBottomPanelToMiddle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.animated = animated;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.collapseBottomPanelToMiddle(animated);
    }
}
