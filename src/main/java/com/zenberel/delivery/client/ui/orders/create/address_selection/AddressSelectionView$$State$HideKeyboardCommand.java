/*
 * Queues a hide-keyboard call under the shared tag keyboard, which the show-keyboard commands also
 * use.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AddressSelectionView$$State$HideKeyboardCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public AddressSelectionView$$State$HideKeyboardCommand(AddressSelectionViewState viewState)
    {
        // AddToEndSingleTagStrategy removes any queued command with the same tag, so only the
        // latest keyboard action is replayed.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.hideKeyboard();
    }
}
