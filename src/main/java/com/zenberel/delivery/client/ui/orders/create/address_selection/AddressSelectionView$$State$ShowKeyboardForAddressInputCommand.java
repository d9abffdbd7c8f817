/*
 * Requests the keyboard for the address input field, queued under the shared keyboard tag.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AddressSelectionView$$State$ShowKeyboardForAddressInputCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ShowKeyboardForAddressInputCommand(AddressSelectionViewState viewState)
    {
        // Because the tag matches, this replaces a queued hide or another show request, so the
        // last one wins on replay.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showKeyboardForAddressInput();
    }
}
