/*
 * A Moxy view command that records a password visibility change so it can be replayed on an
 * attaching view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NewPasswordPromptView$$State$SetPasswordVisibilityCommand extends ViewCommand<NewPasswordPromptView> {
    /**
     * The value captured at call time, which apply() hands to the view.
     */
    public final boolean passwordVisible;

    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$SetPasswordVisibilityCommand(NewPasswordPromptViewState viewState, boolean passwordVisible) {
        // AddToEndSingleStrategy drops earlier commands of this class, so only the latest
        // visibility (for example true after false) is replayed.
        super("setPasswordVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.setPasswordVisibility(passwordVisible);
    }
}
