/*
 * Delivers an error string to AboutView.showError once under OneExecutionStateStrategy, so a view
 * that reattaches later does not show the same error again.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$ShowErrorCommand extends ViewCommand<AboutView> {
    public final String error;
    final AboutViewState viewState;

    public AboutView$$State$ShowErrorCommand(AboutViewState aboutViewState, String error) {
        super("showError", OneExecutionStateStrategy.class);
        this.viewState = aboutViewState;
        this.error = error;
    }

    @Override
    public void apply(AboutView aboutView) {
        aboutView.showError(this.error);
    }
}
