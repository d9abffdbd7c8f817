/*
 * Holds one ZenreRixTransportAndWeightViewModel, for TransportAndWeightViewState to queue and
 * apply to views.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixTransportAndWeightView$$State$DisplayViewModelCommand extends ViewCommand<TransportAndWeightView> {
	public final ZenreRixTransportAndWeightViewModel viewModel;

	public ZenreRixTransportAndWeightView$$State$DisplayViewModelCommand(TransportAndWeightViewState TransportAndWeightViewState, ZenreRixTransportAndWeightViewModel viewModel) {
		// Under AddToEndSingleStrategy, only the newest command tagged displayViewModel is kept,
		// so each newly attached view is given the latest model.
		super("displayViewModel", AddToEndSingleStrategy.class);
		this.viewState = TransportAndWeightViewState;
		this.viewModel = viewModel;
	}

	final TransportAndWeightViewState viewState;

	@Override
	public void apply(TransportAndWeightView mvpView) {
		mvpView.displayViewModel(this.viewModel);
	}
}
