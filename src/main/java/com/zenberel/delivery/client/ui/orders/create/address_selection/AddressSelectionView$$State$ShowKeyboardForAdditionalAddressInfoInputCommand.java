/*
 * Asks the view to open the keyboard for the additional address info input, sharing the keyboard
 * tag with the other keyboard commands.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AddressSelectionView$$State$ShowKeyboardForAdditionalAddressInfoInputCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ShowKeyboardForAdditionalAddressInfoInputCommand(AddressSelectionViewState viewState)
    {
        // Queuing it removes any earlier keyboard-tagged command, such as a pending hide.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showKeyboardForAdditionalAddressInfoInput();
    }
}
