/*
 * Serves as the body of a lazily computed value for RegistrationSurveyFragment: invoke returns
 * either the boxed "index" argument or a RegistrationSurveyPresenter from the fragment's provider,
 * as chosen by the selector fixed at construction.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import kotlin.jvm.functions.Function0;

public final class RegistrationSurveyLazyProvider implements Function0 {
    // 0 yields the "index" argument, any other value the presenter
    public final int selector;
    public final RegistrationSurveyFragment fragment;

    public RegistrationSurveyLazyProvider(RegistrationSurveyFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0:
                // requireArguments throws when the fragment has no bundle, and getInt gives 0 for
                // a missing key.
                return this.fragment.requireArguments().getInt("index");
            default:
                return (RegistrationSurveyPresenter) this.fragment.getPresenterProvider().get();
        }
    }
}
