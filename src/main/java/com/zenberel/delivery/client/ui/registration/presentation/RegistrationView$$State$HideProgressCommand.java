/*
 * Holds a hideProgress call under the tag progress, shared with ShowProgressCommand, so the tag
 * strategy keeps only the latest of the two.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RegistrationView$$State$HideProgressCommand extends ViewCommand<RegistrationView> {
	public RegistrationView$$State$HideProgressCommand(RegistrationViewState viewState) {
		super("progress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(RegistrationView mvpView) {
		mvpView.hideProgress();
	}
}
