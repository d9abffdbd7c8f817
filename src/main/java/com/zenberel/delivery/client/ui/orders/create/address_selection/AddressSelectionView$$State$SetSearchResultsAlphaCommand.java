/*
 * Sends an opacity value for the search results area to the view; AddToEndSingleStrategy keeps
 * only the latest value queued.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetSearchResultsAlphaCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Nothing checks or clamps the value before it reaches setSearchResultsAlpha.
     */
    public final float alpha;

    public AddressSelectionView$$State$SetSearchResultsAlphaCommand(AddressSelectionViewState viewState, float alpha)
    {
        super("setSearchResultsAlpha", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.alpha = alpha;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setSearchResultsAlpha(alpha);
    }
}
