/*
 * Holds the text of a setTitle call so the view state can queue it and replay it on an
 * AddressesView.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressesView$$State$SetTitleCommand extends ViewCommand<AddressesView>
{
	public final String text;

	public AddressesView$$State$SetTitleCommand(AddressesViewState viewState,
	    String text)
	{
		// AddToEndSingleStrategy keeps only the latest title command in the queue.
		super("setTitle", AddToEndSingleStrategy.class);
		this.text = text;
	}

	@Override
	public void apply(AddressesView mvpView)
	{
		mvpView.setTitle(text);
	}
}
