/*
 * Records an exit request so Moxy can replay it later by calling exit on whatever view apply
 * receives.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$ExitCommand extends ViewCommand<NpsSurveyMvpView> {
    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$ExitCommand(NpsSurveyViewState viewState) {
        // With the single-latest strategy, at most one queued exit is kept.
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.exit();
    }
}
