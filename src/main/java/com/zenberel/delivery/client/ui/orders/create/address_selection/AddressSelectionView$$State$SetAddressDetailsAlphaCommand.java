/*
 * Carries an opacity value for the address details area to the view, and keeps the latest value
 * queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetAddressDetailsAlphaCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Passed unchanged to the view; nothing here checks its range or clamps it.
     */
    public final float alpha;

    public AddressSelectionView$$State$SetAddressDetailsAlphaCommand(AddressSelectionViewState viewState, float alpha)
    {
        super("setAddressDetailsAlpha", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.alpha = alpha;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setAddressDetailsAlpha(alpha);
    }
}
