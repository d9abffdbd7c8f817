/*
 * Holds one closeView call for Moxy to deliver; OneExecutionStateStrategy applies it once to the
 * views present and does not replay it on later attaches.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationView$$State$CloseViewCommand extends ViewCommand<RegistrationView> {
	public final boolean hasBeenRegistered;
	public final String userName;

	public RegistrationView$$State$CloseViewCommand(RegistrationViewState viewState, boolean hasBeenRegistered, String userName) {
		super("closeView", OneExecutionStateStrategy.class);
		this.hasBeenRegistered = hasBeenRegistered;
		this.userName = userName;
	}

	@Override
	public void apply(RegistrationView mvpView) {
		// The constructor takes the flag before the name, so the arguments are put back into
		// closeView's own order here.
		mvpView.closeView(userName, hasBeenRegistered);
	}
}
