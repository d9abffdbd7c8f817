/*
 * Captures an exit call, which has no arguments, for delivery to an AddressesView.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressesView$$State$ExitCommand extends ViewCommand<AddressesView>
{
	public AddressesView$$State$ExitCommand(AddressesViewState viewState)
	{
		// The command is removed from the queue after it is applied, so a reattached view does not
		// exit again.
		super("exit", OneExecutionStateStrategy.class);
	}

	@Override
	public void apply(AddressesView mvpView)
	{
		mvpView.exit();
	}
}
