/*
 * Sets the apartment number shown by the view, remembering only the most recent value so that a
 * reattached view is restored to it.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String apartment;

    public AddressSelectionView$$State$SetApartmentNumberCommand(AddressSelectionViewState viewState, String apartment)
    {
        super("setApartmentNumber", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.apartment = apartment;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // The same stored string is passed on each time Moxy applies this command.
        mvpView.setApartmentNumber(apartment);
    }
}
