/*
 * Lists the screen operations the survey registration presenter can call;
 * RegistrationSurveyViewState implements each one by queuing a command object and forwarding the
 * call to attached views.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface RegistrationSurveyView extends MvpView {
    void resumeUserInteraction();

    void blockUserInteraction();

    void showSurvey(int index, String title, String description);

    void setFabButtonState(FabButtonState buttonState);

    void showErrorMessage(String text);
}
