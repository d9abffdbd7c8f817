/*
 * Stores a setRefreshNeeded call, which takes no arguments, so it can be queued and replayed on a
 * view.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OverrideValueView$$State$SetRefreshNeededCommand extends ViewCommand<OverrideValueView>
{
	public OverrideValueView$$State$SetRefreshNeededCommand(OverrideValueViewState viewState)
	{
		// With AddToEndSingleStrategy, repeated calls leave just one such command queued.
		super("setRefreshNeeded", AddToEndSingleStrategy.class);
	}

	@Override
	public void apply(OverrideValueView mvpView)
	{
		mvpView.setRefreshNeeded();
	}
}
