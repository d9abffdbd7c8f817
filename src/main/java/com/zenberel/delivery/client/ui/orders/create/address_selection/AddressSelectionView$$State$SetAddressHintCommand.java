/*
 * Queues the address field's hint text for the view; a later hint replaces any earlier one still
 * in the queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetAddressHintCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String hint;

    public AddressSelectionView$$State$SetAddressHintCommand(AddressSelectionViewState viewState, String hint)
    {
        super("setAddressHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // The string is kept as given, so a null hint reaches the view as null.
        this.hint = hint;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setAddressHint(hint);
    }
}
