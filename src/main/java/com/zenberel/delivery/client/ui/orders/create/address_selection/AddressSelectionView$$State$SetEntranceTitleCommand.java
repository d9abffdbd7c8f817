/*
 * Sets the label for the entrance field on the view through Moxy's queue, and newer titles replace
 * older queued ones.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetEntranceTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetEntranceTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setEntranceTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // Stored once, so every replay hands the view this exact string.
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setEntranceTitle(title);
    }
}
