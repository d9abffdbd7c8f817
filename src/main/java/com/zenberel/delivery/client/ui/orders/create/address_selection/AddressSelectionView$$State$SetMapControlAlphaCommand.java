/*
 * Applies an opacity to the map controls on the view; only the latest value stays queued for
 * replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetMapControlAlphaCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Forwarded unchanged; this command applies no limits to it.
     */
    public final float alpha;

    public AddressSelectionView$$State$SetMapControlAlphaCommand(AddressSelectionViewState viewState, float alpha)
    {
        super("setMapControlAlpha", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.alpha = alpha;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setMapControlAlpha(alpha);
    }
}
