/*
 * Records one collapse call so the view state can deliver it to an AddressesView.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressesView$$State$CollapseCommand extends ViewCommand<AddressesView>
{
	public AddressesView$$State$CollapseCommand(AddressesViewState viewState)
	{
		// OneExecutionStateStrategy drops the command once it has been applied, so it is not
		// replayed to views that attach later.
		super("collapse", OneExecutionStateStrategy.class);
	}

	@Override
	public void apply(AddressesView mvpView)
	{
		mvpView.collapse();
	}
}
