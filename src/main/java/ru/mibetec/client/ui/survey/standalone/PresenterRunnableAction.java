/*
 * Wraps a presenter step as an RxJava Action: run calls hideSubmitting when kind is 0 and
 * submitAndShowThankYou for any other kind, passing the stored presenter to the static method.
 */
package ru.mibetec.client.ui.survey.standalone;

import io.reactivex.functions.Action;

public final class PresenterRunnableAction implements Action {
    
    // Selects which presenter callback this action forwards to
    public final int kind;
    public final StandaloneSurveyPresenter presenter;
    
    public PresenterRunnableAction(StandaloneSurveyPresenter presenter, int param) {
        this.kind = param;
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StandaloneSurveyPresenter.hideSubmitting(presenter);
                return;
            // Every non-zero kind ends up here, not just 1.
            default:
                StandaloneSurveyPresenter.submitAndShowThankYou(presenter);
                return;
        }
    }
}
