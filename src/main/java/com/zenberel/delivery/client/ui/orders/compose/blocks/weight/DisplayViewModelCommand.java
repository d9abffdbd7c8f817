/*
 * Packages one displayViewModel call as a Moxy view command that the view state queues and
 * replays.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DisplayViewModelCommand
extends ViewCommand<ZenreRixWeightMvpView>{
	public final ZenreRixWeightViewModel viewModel;

	public DisplayViewModelCommand(ZenreRixWeightViewState viewState, ZenreRixWeightViewModel zenreRixWeightViewModel) {
		// AddToEndSingleStrategy drops older queued copies of this command, so a newly attached
		// view gets only the latest model.
		super("displayViewModel", AddToEndSingleStrategy.class);
		this.viewModel = zenreRixWeightViewModel;
	}

	@Override
	public void apply(ZenreRixWeightMvpView zenreRixWeightMvpView) {
		zenreRixWeightMvpView.displayViewModel(this.viewModel);
	}
}
