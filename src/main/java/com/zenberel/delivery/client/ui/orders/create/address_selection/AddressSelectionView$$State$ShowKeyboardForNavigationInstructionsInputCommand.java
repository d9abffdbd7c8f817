/*
 * Opens the keyboard for the navigation instructions input on the view, as one of the commands
 * that share the keyboard tag.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AddressSelectionView$$State$ShowKeyboardForNavigationInstructionsInputCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$ShowKeyboardForNavigationInstructionsInputCommand(AddressSelectionViewState viewState)
    {
        // AddToEndSingleTagStrategy leaves at most one keyboard-tagged command in the queue.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.showKeyboardForNavigationInstructionsInput();
    }
}
