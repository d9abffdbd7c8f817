/*
 * Captures a rating so Moxy can later select that rate button on a view, including one attached
 * after the call.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SelectRateButtonCommand extends ViewCommand<NpsSurveyMvpView> {
    public final int rate;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SelectRateButtonCommand(NpsSurveyViewState viewState, int rate) {
        super("selectRateButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // The rate is kept as passed, and apply hands that same value to every view it runs
        // against.
        this.rate = rate;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.selectRateButton(rate);
    }
}
