/*
 * Captures one proceedToMain call as a Moxy view command so it can be delivered or replayed later.
 * The constructor registers the tag proceedToMain with OneExecutionStateStrategy and stores the
 * flag. apply passes that stored flag to whichever view it is given.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashView$$State$ProceedToMainCommand extends ViewCommand<com.zenberel.delivery.client.ui.splash.SplashView> {
    public final boolean shouldSkipOnboarding;

    final SplashViewState viewState;

    public SplashView$$State$ProceedToMainCommand(SplashViewState splashViewState, boolean shouldSkipOnboarding)
    {
        super("proceedToMain", OneExecutionStateStrategy.class);
        this.shouldSkipOnboarding = shouldSkipOnboarding;
        this.viewState = splashViewState;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.splash.SplashView mvpView) {
        mvpView.proceedToMain(shouldSkipOnboarding);
    }
}
