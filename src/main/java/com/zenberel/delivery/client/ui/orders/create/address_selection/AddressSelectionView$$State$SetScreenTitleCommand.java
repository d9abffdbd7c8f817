/*
 * Sets the screen title on the view through Moxy's queue, and each new title command removes any
 * older queued one.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetScreenTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetScreenTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setScreenTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // Stored as given and reused on each replay.
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setScreenTitle(title);
    }
}
