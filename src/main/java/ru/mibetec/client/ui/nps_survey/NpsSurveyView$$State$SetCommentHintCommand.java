/*
 * Stores a comment-field hint so it can be reapplied to a view through apply.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SetCommentHintCommand extends ViewCommand<NpsSurveyMvpView> {
    public final String text;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SetCommentHintCommand(NpsSurveyViewState viewState, String text) {
        // Only the latest hint command survives in the queue, so a view attaching later sees the
        // last hint that was set.
        super("setCommentHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.setCommentHint(text);
    }
}
