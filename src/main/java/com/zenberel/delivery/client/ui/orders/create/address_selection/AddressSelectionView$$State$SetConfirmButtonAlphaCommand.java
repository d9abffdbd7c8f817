/*
 * Sends an opacity value for the confirm button to the view, and only the newest value is kept in
 * Moxy's queue.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetConfirmButtonAlphaCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Taken as is; the command does not bound it to any range.
     */
    public final float alpha;

    public AddressSelectionView$$State$SetConfirmButtonAlphaCommand(AddressSelectionViewState viewState, float alpha)
    {
        super("setConfirmButtonAlpha", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.alpha = alpha;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setConfirmButtonAlpha(alpha);
    }
}
