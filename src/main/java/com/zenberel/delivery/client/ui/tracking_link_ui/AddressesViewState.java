/*
 * Proxies the AddressesView calls. Each method builds a command and queues it, then calls the same
 * method on every attached view. Title, text and items use commands that keep only their latest
 * value for replay. Collapse and exit use one-shot commands.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class AddressesViewState extends MvpViewState<AddressesView> implements AddressesView
{
	@Override
	public final void setTitle(String text)
	{
		AddressesView$$State$SetTitleCommand command =
		    new AddressesView$$State$SetTitleCommand(this, text);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (AddressesView view : this.views)
		{
			view.setTitle(text);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void exit()
	{
		AddressesView$$State$ExitCommand command =
		    new AddressesView$$State$ExitCommand(this);
		// With no view attached, the early return below skips afterApply. The exit command then
		// stays queued until a view attaches, and runs once there.
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (AddressesView view : this.views)
		{
			view.exit();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void setText(String text)
	{
		AddressesView$$State$SetTextCommand command =
		    new AddressesView$$State$SetTextCommand(this, text);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (AddressesView view : this.views)
		{
			view.setText(text);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void setItems(List items)
	{
		AddressesView$$State$SetItemsCommand command =
		    new AddressesView$$State$SetItemsCommand(this, items);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		// Each attached view gets the same list instance.
		for (AddressesView view : this.views)
		{
			view.setItems(items);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void collapse()
	{
		AddressesView$$State$CollapseCommand command =
		    new AddressesView$$State$CollapseCommand(this);
		this.viewCommands.beforeApply(command);

		if (this.hasNotView())
			return;
		for (AddressesView view : this.views)
		{
			view.collapse();
		}

		this.viewCommands.afterApply(command);
	}
}
