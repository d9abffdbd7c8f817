/*
 * Stands between the presenter and the weight views. Each call becomes a command, the strategy
 * updates the queue, and then every attached view gets the call directly.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class ZenreRixWeightViewState extends MvpViewState implements ZenreRixWeightMvpView {

	@Override
	public void displayWeightSelection(String title, List items) {
		DisplayWeightSelectionCommand command = new DisplayWeightSelectionCommand(this, title, items);
		// beforeApply must run first so the command is queued even when no view is attached, and
		// can be replayed once one attaches.
		this.viewCommands.beforeApply(command);
		if(this.hasNotView()) {
			return;
		} else {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				ZenreRixWeightMvpView view = (ZenreRixWeightMvpView)iterator.next();
				view.displayWeightSelection(title, items);
			}

			// afterApply lets the strategy finish its work, for example removing a one-shot
			// command once the views have received it; the early return above skips this, so such
			// a command stays queued.
			this.viewCommands.afterApply(command);
		}
	}

	@Override
	public void displayViewModel(ZenreRixWeightViewModel viewModel) {
		DisplayViewModelCommand command = new DisplayViewModelCommand(this, viewModel);
		this.viewCommands.beforeApply(command);
		if(this.hasNotView()) {
			return;
		} else {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				ZenreRixWeightMvpView view = (ZenreRixWeightMvpView)iterator.next();
				view.displayViewModel(viewModel);
			}

			this.viewCommands.afterApply(command);
		}
	}
}
