/*
 * Adapts one Kotlin Function1 into one of two presenter callbacks: kind 0 passes the argument as a
 * Throwable to showSubmitError, and any other kind passes it as a Disposable to onSubmitStarted,
 * returning whatever the presenter returns.
 */
package ru.mibetec.client.ui.survey.standalone;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PresenterCallbackFunction implements Function1 {
    
    // Selects which presenter callback this function forwards to
    public final int kind;
    public final StandaloneSurveyPresenter presenter;
    
    public PresenterCallbackFunction(StandaloneSurveyPresenter presenter, int param) {
        this.kind = param;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if a kind 0 instance receives anything other
                // than a Throwable.
                return StandaloneSurveyPresenter.showSubmitError(presenter, (Throwable) value);
            default:
                return StandaloneSurveyPresenter.onSubmitStarted(presenter, (Disposable) value);
        }
    }
}
