/*
 * Holds a showProgress call under the shared progress tag; e.g. showProgress followed by
 * hideProgress leaves only the hide command queued.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RegistrationView$$State$ShowProgressCommand extends ViewCommand<RegistrationView> {
	public RegistrationView$$State$ShowProgressCommand(RegistrationViewState viewState) {
		super("progress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(RegistrationView mvpView) {
		mvpView.showProgress();
	}
}
