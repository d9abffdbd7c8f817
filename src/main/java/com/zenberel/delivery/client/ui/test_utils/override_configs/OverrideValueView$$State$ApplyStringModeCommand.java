/*
 * Records one applyStringMode call with its field key and string value, so the view state can
 * replay it on a view that attaches later.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OverrideValueView$$State$ApplyStringModeCommand extends ViewCommand<OverrideValueView>
{
	public final String fieldKey;
	public final String fieldValue;

	public OverrideValueView$$State$ApplyStringModeCommand(OverrideValueViewState viewState,
	    String fieldKey, String fieldValue)
	{
		// Under AddToEndSingleStrategy a newer command of this class replaces the older queued
		// one, so only the latest value is replayed.
		super("applyStringMode", AddToEndSingleStrategy.class);
		this.fieldKey = fieldKey;
		this.fieldValue = fieldValue;
	}

	@Override
	public void apply(OverrideValueView mvpView)
	{
		mvpView.applyStringMode(fieldKey, fieldValue);
	}
}
