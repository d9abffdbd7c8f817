/*
 * Carries positive-caption text and sets it on a view when applied, so the caption can be restored
 * on replay.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SetPositiveCaptionCommand extends ViewCommand<NpsSurveyMvpView> {
    public final String text;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SetPositiveCaptionCommand(NpsSurveyViewState viewState, String text) {
        // "setPositiveCaption" is the command's tag, and the strategy keeps only the newest
        // command of this kind queued.
        super("setPositiveCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.setPositiveCaption(text);
    }
}
