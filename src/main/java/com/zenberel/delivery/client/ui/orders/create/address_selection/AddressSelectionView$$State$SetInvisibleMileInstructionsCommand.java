/*
 * Stores the navigation instruction text and applies it through setInvisibleMileInstructions,
 * keeping the newest value queued so that a reattached view is restored to it.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetInvisibleMileInstructionsCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Passed through without trimming or null checks, so empty or null text reaches the view as it
     * is.
     */
    public final String invisibleMileInstructions;

    public AddressSelectionView$$State$SetInvisibleMileInstructionsCommand(AddressSelectionViewState viewState, String invisibleMileInstructions)
    {
        super("setInvisibleMileInstructions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.invisibleMileInstructions = invisibleMileInstructions;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setInvisibleMileInstructions(invisibleMileInstructions);
    }
}
