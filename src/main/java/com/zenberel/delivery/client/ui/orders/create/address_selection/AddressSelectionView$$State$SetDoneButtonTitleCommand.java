/*
 * Queues the done button's title for the view; only the latest title command stays in the queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetDoneButtonTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetDoneButtonTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setDoneButtonTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // Applies the stored title unchanged, both on first delivery and on each replay.
        mvpView.setDoneButtonTitle(title);
    }
}
