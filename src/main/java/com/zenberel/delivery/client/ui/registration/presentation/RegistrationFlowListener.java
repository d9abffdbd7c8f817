package com.zenberel.delivery.client.ui.registration.presentation;

import app.nav.Named;

/**
 * The screens of the registration steps, in the order RegistrationFlowPresenter opens them.
 */
public interface RegistrationFlowListener {
    Named step(String initialPhone, String customTitle, String customSubtitle);

    Named confirm();

    Named password();

    Named surveyQuestion(int index);

    Named surveyComplete();
}
