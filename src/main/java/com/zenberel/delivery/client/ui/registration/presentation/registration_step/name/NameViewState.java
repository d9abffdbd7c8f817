/*
 * Stands between a presenter and its NameView instances. Each NameView call becomes a command
 * object that is handed to the inherited viewCommands queue and then applied to every attached
 * view. Because every call passes through the queue first, a view that attaches later can have the
 * stored commands replayed under each command's strategy. Every method keeps the same order: build
 * the command, beforeApply, return early when no view exists, call each view, then afterApply.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;

/**
 * The views collection and viewCommands queue used below come from MvpViewState.
 */
public final class NameViewState extends MvpViewState<NameView> implements NameView {
	@Override public final void showTitle(CharSequence title) {
		NameView$$State$ShowTitleCommand command = new NameView$$State$ShowTitleCommand(this, title);
		// beforeApply runs before any view is touched, so the strategy can queue the command, and
		// drop an older one, even when no view is attached.
		viewCommands.beforeApply(command);

		// With no view attached, afterApply is skipped and the command stays queued until a view
		// attaches. For one-execution commands this keeps a pending error from being lost.
		if (hasNotView()) return;

		for (NameView view : views) {
			view.showTitle(title);
		}

		// afterApply comes only after every attached view has received the call. For
		// OneExecutionStateStrategy commands this is the step that removes them from the queue.
		viewCommands.afterApply(command);
	}

	@Override public final void showDescription(CharSequence description) {
		NameView$$State$ShowDescriptionCommand command = new NameView$$State$ShowDescriptionCommand(this, description);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.showDescription(description);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The hide command replaces a queued show-keyboard command through their shared tag, so replay
	 * never shows the keyboard after it was hidden.
	 */
	@Override public final void hideKeyboard() {
		NameView$$State$HideKeyboardCommand command = new NameView$$State$HideKeyboardCommand(this);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * An input error is a one-time event: once delivered to the attached views, it is not replayed
	 * on re-attach.
	 */
	@Override public final void showInputError(String errorText) {
		NameView$$State$ShowInputErrorCommand command = new NameView$$State$ShowInputErrorCommand(this, errorText);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.showInputError(errorText);
		}

		viewCommands.afterApply(command);
	}

	@Override public final void showKeyboard() {
		NameView$$State$ShowKeyboardCommand command = new NameView$$State$ShowKeyboardCommand(this);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.showKeyboard();
		}

		viewCommands.afterApply(command);
	}

	@Override public final void setUserInput(String text) {
		NameView$$State$SetUserInputCommand command = new NameView$$State$SetUserInputCommand(this, text);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.setUserInput(text);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Clearing is queued as its own command, so a re-attached view gets the clear call as well.
	 */
	@Override public final void clearInputError() {
		NameView$$State$ClearInputErrorCommand command = new NameView$$State$ClearInputErrorCommand(this);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.clearInputError();
		}

		viewCommands.afterApply(command);
	}

	@Override public final void preloadSuccessfulRegistrationImage(String imageUrl) {
		NameView$$State$PreloadSuccessfulRegistrationImageCommand command = new NameView$$State$PreloadSuccessfulRegistrationImageCommand(this, imageUrl);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.preloadSuccessfulRegistrationImage(imageUrl);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Only the newest button state stays queued. For example, set enabled then disabled leaves
	 * just disabled for a view attaching later.
	 */
	@Override public final void setFabButtonState(FabButtonState buttonState) {
		NameView$$State$SetFabButtonStateCommand command = new NameView$$State$SetFabButtonStateCommand(this, buttonState);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.setFabButtonState(buttonState);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Handled like showInputError: run once for the attached views, or held until a view attaches.
	 */
	@Override public final void showErrorMessage(String text) {
		NameView$$State$ShowErrorMessageCommand command = new NameView$$State$ShowErrorMessageCommand(this, text);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (NameView view : views) {
			view.showErrorMessage(text);
		}

		viewCommands.afterApply(command);
	}
}
