/*
 * Holds the screen title so Moxy can set it again on a view through apply.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SetTitleCommand extends ViewCommand<NpsSurveyMvpView> {
    public final String text;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SetTitleCommand(NpsSurveyViewState viewState, String text) {
        // Single-latest strategy: titles "A" then "B" leave only the "B" command queued for
        // replay.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.setTitle(text);
    }
}
