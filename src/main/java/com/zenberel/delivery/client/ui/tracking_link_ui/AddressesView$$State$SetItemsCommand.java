/*
 * Records a setItems call with its list of items, so the view state can replay it on an
 * AddressesView.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressesView$$State$SetItemsCommand extends ViewCommand<AddressesView>
{
	public final List<AddressItemView> items;

	public AddressesView$$State$SetItemsCommand(AddressesViewState viewState,
	    List items)
	{
		super("setItems", AddToEndSingleStrategy.class);
		// The list reference is stored as passed and is not copied, so later changes to that list
		// show up on replay.
		this.items = items;
	}

	@Override
	public void apply(AddressesView mvpView)
	{
		mvpView.setItems(items);
	}
}
