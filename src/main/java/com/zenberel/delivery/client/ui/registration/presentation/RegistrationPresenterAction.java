/*
 * Adapts a RegistrationFlowPresenter callback into a Kotlin Function1 taking a Result, with id
 * choosing which static presenter method receives it: 0 stores a survey result, any other id goes
 * to handleResult.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.Result;

public final class RegistrationPresenterAction implements Function1 {
    public final int id;
    public final RegistrationFlowPresenter presenter;

    public RegistrationPresenterAction(RegistrationFlowPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    // Forwards the result to the presenter callback selected by id
    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        RegistrationFlowPresenter presenter = this.presenter;
        // The cast throws ClassCastException for a non-Result argument before either callback
        // runs.
        Result result = (Result) o;
        switch (id) {
            case 0:
                return RegistrationFlowPresenter.storeSurveyResult(presenter, result);
            default:
                return RegistrationFlowPresenter.handleResult(presenter, result);
        }
    }
}
