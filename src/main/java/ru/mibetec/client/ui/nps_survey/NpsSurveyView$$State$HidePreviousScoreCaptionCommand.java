/*
 * Queued command that, when applied, hides the previous-score caption on the view it receives.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$HidePreviousScoreCaptionCommand extends ViewCommand<NpsSurveyMvpView> {
    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$HidePreviousScoreCaptionCommand(NpsSurveyViewState viewState) {
        // Under AddToEndSingleStrategy a newer command of this kind replaces the queued one
        // instead of piling up.
        super("hidePreviousScoreCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.hidePreviousScoreCaption();
    }
}
