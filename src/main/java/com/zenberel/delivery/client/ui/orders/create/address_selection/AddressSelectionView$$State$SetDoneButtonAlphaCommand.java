/*
 * Sets the done button's opacity together with a flag for animating the change, and keeps only the
 * newest pair queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetDoneButtonAlphaCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final float alpha;
    /**
     * Both values travel together, so a later command replaces the whole pair, not just one of the
     * two values.
     */
    public final boolean animated;

    public AddressSelectionView$$State$SetDoneButtonAlphaCommand(AddressSelectionViewState viewState, float alpha, boolean animated)
    {
        super("setDoneButtonAlpha", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.alpha = alpha;
        this.animated = animated;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setDoneButtonAlpha(alpha, animated);
    }
}
