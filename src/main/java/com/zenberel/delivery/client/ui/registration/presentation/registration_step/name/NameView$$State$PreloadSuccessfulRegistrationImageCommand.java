/*
 * Carries an image URL to NameView.preloadSuccessfulRegistrationImage, so the call can also be
 * replayed for views that attach later.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$PreloadSuccessfulRegistrationImageCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final String url;

    public NameView$$State$PreloadSuccessfulRegistrationImageCommand(NameViewState viewState, String url) {
        // With the single strategy, a later preload request replaces the queued one, so only the
        // latest url is kept.
        super("preloadSuccessfulRegistrationImage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.preloadSuccessfulRegistrationImage(url);
    }
}
