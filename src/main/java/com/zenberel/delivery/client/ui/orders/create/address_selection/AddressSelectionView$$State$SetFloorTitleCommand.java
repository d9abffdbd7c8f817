/*
 * Queues the floor field's label for the view; AddToEndSingleStrategy leaves only the newest
 * instance in the queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetFloorTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetFloorTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setFloorTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // Uses the title captured at construction, so later replays show the same label.
        mvpView.setFloorTitle(title);
    }
}
