/*
 * Captures an applyTypeIsNotSupported call and its type name, so it can be replayed on an
 * OverrideValueView that attaches later.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OverrideValueView$$State$ApplyTypeIsNotSupportedCommand extends ViewCommand<OverrideValueView>
{
	public final String typeName;

	public OverrideValueView$$State$ApplyTypeIsNotSupportedCommand(OverrideValueViewState viewState,
	    String typeName)
	{
		// Only one command of this class stays queued, so a later call drops the earlier one.
		super("applyTypeIsNotSupported", AddToEndSingleStrategy.class);
		this.typeName = typeName;
	}

	@Override
	public void apply(OverrideValueView mvpView)
	{
		mvpView.applyTypeIsNotSupported(typeName);
	}
}
