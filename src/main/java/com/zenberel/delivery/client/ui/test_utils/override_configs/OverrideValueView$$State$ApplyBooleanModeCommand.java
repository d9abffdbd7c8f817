/*
 * Records one applyBooleanMode call with its key and value, so the view state can queue it and
 * replay it later on an OverrideValueView.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OverrideValueView$$State$ApplyBooleanModeCommand extends ViewCommand<OverrideValueView>
{
	public final String fieldKey;
	public final boolean fieldValue;

	public OverrideValueView$$State$ApplyBooleanModeCommand(OverrideValueViewState viewState,
	    String fieldKey, boolean fieldValue)
	{
		// AddToEndSingleStrategy keeps at most one queued command of this class, so a newer call
		// replaces the older one.
		super("applyBooleanMode", AddToEndSingleStrategy.class);
		this.fieldKey = fieldKey;
		this.fieldValue = fieldValue;
	}

	@Override
	public void apply(OverrideValueView mvpView)
	{
		mvpView.applyBooleanMode(fieldKey, fieldValue);
	}
}
