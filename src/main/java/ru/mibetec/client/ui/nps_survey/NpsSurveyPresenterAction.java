/*
 * Wraps one of three presenter routines as an RxJava Action, so a no-argument callback can be
 * handed over; the id fixed at construction selects the routine each time run is called.
 */
package ru.mibetec.client.ui.nps_survey;

import io.reactivex.functions.Action;

public final class NpsSurveyPresenterAction implements Action {
    public final int id;
    public final NpsSurveyPresenter presenter;

    public NpsSurveyPresenterAction(NpsSurveyPresenter npsSurveyPresenter, int i2) {
        this.id = i2;
        this.presenter = npsSurveyPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i2 = this.id;
        NpsSurveyPresenter npsSurveyPresenter = this.presenter;
        switch (i2) {
            case 0:
                NpsSurveyPresenter.confirmClickSubscribe(npsSurveyPresenter);
                return;
            case 1:
                NpsSurveyPresenter.viewCollapsedSubscribe(npsSurveyPresenter);
                return;
            // Any id other than 0 or 1 falls through to the close routine.
            default:
                NpsSurveyPresenter.closeClickSubscribe(npsSurveyPresenter);
                return;
        }
    }
}
