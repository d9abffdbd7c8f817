/*
 * Hands the map button's title to the view, keeping only the newest title command in the replay
 * queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetMapButtonTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetMapButtonTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setMapButtonTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // Captured here, so apply needs no access to presenter state.
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setMapButtonTitle(title);
    }
}
