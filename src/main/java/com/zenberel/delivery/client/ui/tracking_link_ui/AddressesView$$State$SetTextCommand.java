/*
 * Captures a setText call and its text, so the latest text can be reapplied to a view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressesView$$State$SetTextCommand extends ViewCommand<AddressesView>
{
	public final String text;

	public AddressesView$$State$SetTextCommand(AddressesViewState viewState,
	    String text)
	{
		// A newer setText command replaces the older one in the queue.
		super("setText", AddToEndSingleStrategy.class);
		this.text = text;
	}

	@Override
	public void apply(AddressesView mvpView)
	{
		mvpView.setText(text);
	}
}
