/*
 * Holds the text for the address input and applies it to the view; AddToEndSingleStrategy keeps
 * only the newest instance queued.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetAddressTextCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Stored once in the constructor and reused on every replay to a newly attached view.
     */
    public final String text;

    public AddressSelectionView$$State$SetAddressTextCommand(AddressSelectionViewState viewState, String text)
    {
        super("setAddressText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setAddressText(text);
    }
}
