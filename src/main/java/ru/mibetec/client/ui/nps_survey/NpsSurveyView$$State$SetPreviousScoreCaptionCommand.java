/*
 * Carries the previous-score caption as a CharSequence, so styled text such as a Spannable reaches
 * the view through the same reference, not as a plain String.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SetPreviousScoreCaptionCommand extends ViewCommand<NpsSurveyMvpView> {
    public final CharSequence text;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SetPreviousScoreCaptionCommand(NpsSurveyViewState viewState, CharSequence text) {
        // Queued under the single-latest strategy, so setting the caption twice leaves only the
        // second value to replay.
        super("setPreviousScoreCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.setPreviousScoreCaption(text);
    }
}
