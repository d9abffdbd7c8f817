/*
 * Carries a URL for the phone view to open outside the app.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenExternalUrlCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String url;
    public OpenExternalUrlCommand(PhoneViewState viewState, String url) {
        // OneExecutionStateStrategy keeps this command queued only until a view has run it, so a
        // view attached later does not open the URL again.
        super("openExternalUrl", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.openExternalUrl(url);
    }
}
