/*
 * Queues and forwards RegistrationView calls between the presenter and any attached views. Each
 * method builds the matching command, passes it to beforeApply where its strategy records it,
 * returns early if no view is attached, and otherwise calls every view directly before afterApply.
 * The strategies decide replay: the two progress commands share a tag so only the last one
 * survives, the steps text keeps only its latest value, and closeView runs once.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.MvpViewState;

public final class RegistrationViewState extends MvpViewState<RegistrationView> implements RegistrationView {

	@Override
	public void setStepsText(String stepsText) {
		RegistrationView$$State$SetStepsTextCommand setStepsTextCommand = new RegistrationView$$State$SetStepsTextCommand(this, stepsText);
		viewCommands.beforeApply(setStepsTextCommand);

		if (hasNotView()) return;

		for (RegistrationView view : views) {
			view.setStepsText(stepsText);
		}

		viewCommands.afterApply(setStepsTextCommand);
	}

	@Override
	public void closeView(String userName, boolean hasBeenRegistered) {
		// The command takes hasBeenRegistered before userName, the reverse of this method's
		// parameter order.
		RegistrationView$$State$CloseViewCommand closeViewCommand = new RegistrationView$$State$CloseViewCommand(this, hasBeenRegistered, userName);
		viewCommands.beforeApply(closeViewCommand);

		if (hasNotView()) return;

		for (RegistrationView view : views) {
			view.closeView(userName, hasBeenRegistered);
		}

		viewCommands.afterApply(closeViewCommand);
	}

	@Override
	public void showProgress() {
		RegistrationView$$State$ShowProgressCommand showProgressCommand = new RegistrationView$$State$ShowProgressCommand(this);
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) return;

		for (RegistrationView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void hideProgress() {
		RegistrationView$$State$HideProgressCommand hideProgressCommand = new RegistrationView$$State$HideProgressCommand(this);
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) return;

		for (RegistrationView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}
}
