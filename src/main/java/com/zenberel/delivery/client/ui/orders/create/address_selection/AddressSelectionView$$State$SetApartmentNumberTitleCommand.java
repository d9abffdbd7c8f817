/*
 * Queues the title label for the apartment number field, so the view shows it now or after
 * reattaching.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    public AddressSelectionView$$State$SetApartmentNumberTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setApartmentNumberTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // Forwards the stored title without change every time the queue is replayed.
        mvpView.setApartmentNumberTitle(title);
    }
}
