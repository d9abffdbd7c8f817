/*
 * Sits in front of the real OverrideValueView instances. Each of the four methods wraps its
 * arguments in a command and queues it. It then forwards the call to every attached view. The
 * queue lets a view that attaches later receive the calls it missed.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.MvpViewState;

public final class OverrideValueViewState extends MvpViewState<OverrideValueView> implements OverrideValueView
{
	@Override
	public final void applyBooleanMode(String fieldKey, boolean fieldValue)
	{
		OverrideValueView$$State$ApplyBooleanModeCommand command =
		    new OverrideValueView$$State$ApplyBooleanModeCommand(this, fieldKey,
		        fieldValue);
		// Queuing comes first, so the command is kept even when no view is attached and the method
		// returns early.
		this.viewCommands.beforeApply(command);

		// With no view attached, afterApply is skipped and the command stays queued for replay
		// when a view attaches.
		if (this.hasNotView())
			return;
		for (OverrideValueView view : this.views)
		{
			view.applyBooleanMode(fieldKey, fieldValue);
		}

		// afterApply runs only after every attached view has been called.
		this.viewCommands.afterApply(command);
	}

	@Override
	public final void applyTypeIsNotSupported(String typeName)
	{
		OverrideValueView$$State$ApplyTypeIsNotSupportedCommand command =
		    new OverrideValueView$$State$ApplyTypeIsNotSupportedCommand(this,
		        typeName);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (OverrideValueView view : this.views)
		{
			view.applyTypeIsNotSupported(typeName);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void setRefreshNeeded()
	{
		OverrideValueView$$State$SetRefreshNeededCommand command =
		    new OverrideValueView$$State$SetRefreshNeededCommand(this);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (OverrideValueView view : this.views)
		{
			view.setRefreshNeeded();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void applyStringMode(String fieldKey, String fieldValue)
	{
		OverrideValueView$$State$ApplyStringModeCommand command =
		    new OverrideValueView$$State$ApplyStringModeCommand(this, fieldKey,
		        fieldValue);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (OverrideValueView view : this.views)
		{
			view.applyStringMode(fieldKey, fieldValue);
		}

		this.viewCommands.afterApply(command);
	}
}
