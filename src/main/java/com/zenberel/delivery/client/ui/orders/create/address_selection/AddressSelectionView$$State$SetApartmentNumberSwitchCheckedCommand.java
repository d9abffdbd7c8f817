/*
 * Records the checked state of the apartment number switch and pushes it to the view, replacing
 * any older queued command of the same class.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Final, so each change of the switch state requires queuing a new command.
     */
    public final boolean checked;

    public AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand(AddressSelectionViewState viewState, boolean checked)
    {
        super("setApartmentNumberSwitchChecked", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.checked = checked;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setApartmentNumberSwitchChecked(checked);
    }
}
