/*
 * Passes errorText to NameView.showInputError as a one-time event rather than state to restore.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NameView$$State$ShowInputErrorCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final String errorText;

    public NameView$$State$ShowInputErrorCommand(NameViewState viewState, String errorText) {
        // The command is removed after it runs once. If no view is attached, it is held until one
        // attaches and then dropped.
        super("showInputError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.showInputError(errorText);
    }
}
