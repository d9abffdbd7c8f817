/*
 * Holds a setStepsText call and its text; AddToEndSingleStrategy drops any earlier command of this
 * kind, so a reattached view gets only the latest text.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RegistrationView$$State$SetStepsTextCommand extends ViewCommand<RegistrationView> {
	public final String text;

	public RegistrationView$$State$SetStepsTextCommand(RegistrationViewState viewState, String text) {
		super("setStepsText", AddToEndSingleStrategy.class);
		this.text = text;
	}

	@Override
	public void apply(RegistrationView mvpView) {
		mvpView.setStepsText(text);
	}
}
