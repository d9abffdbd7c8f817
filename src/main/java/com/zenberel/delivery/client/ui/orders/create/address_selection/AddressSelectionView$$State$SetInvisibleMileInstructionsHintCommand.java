/*
 * Sets the hint for the navigation instruction input through Moxy, and later hints replace earlier
 * queued ones.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Kept unchanged and reused on every replay to a newly attached view.
     */
    public final String hint;

    public AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand(AddressSelectionViewState viewState, String hint)
    {
        super("setInvisibleMileInstructionsHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.hint = hint;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setInvisibleMileInstructionsHint(hint);
    }
}
