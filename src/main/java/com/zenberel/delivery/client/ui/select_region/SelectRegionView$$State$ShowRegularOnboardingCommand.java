/*
 * Queues a showRegularOnboarding call for SelectRegionView.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectRegionView$$State$ShowRegularOnboardingCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;

    public SelectRegionView$$State$ShowRegularOnboardingCommand(SelectRegionViewState viewState) {
        // With the one-shot strategy, the call is delivered once, either at once or on the next
        // attach, and then dropped, so replay never reopens onboarding.
        super("showRegularOnboarding", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.showRegularOnboarding();
    }
}
