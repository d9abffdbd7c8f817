/*
 * Holds the confirm button's title text and hands it to the view, replacing any older queued title
 * command.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetConfirmButtonTitleCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    public final String title;

    /**
     * The title is captured here, so the command can be replayed without asking the presenter
     * again.
     */
    public AddressSelectionView$$State$SetConfirmButtonTitleCommand(AddressSelectionViewState viewState, String title)
    {
        super("setConfirmButtonTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setConfirmButtonTitle(title);
    }
}
