/*
 * Holds an expand-bottom-panel call and its animated flag, and applies it to the view whenever
 * Moxy runs the command queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$ExpandBottomPanelCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final boolean animated;

    public AddressSelectionView$$State$ExpandBottomPanelCommand(AddressSelectionViewState viewState, boolean animated)
    {
        super("expandBottomPanel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.animated = animated;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // The stored flag is passed unchanged; the command adds no logic of its own.
        mvpView.expandBottomPanel(animated);
    }
}
