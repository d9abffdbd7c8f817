/*
 * Registration flow data and callbacks. Phone and user name are read asynchronously as Singles,
 * and the name is saved through a Completable; the other values are returned directly.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.mibetec.model.survey.local.Survey;

public interface RegistrationFlowData {

    Single<String> getPhone();

    Single<String> getUserName();

    Completable setUserName(String userName);

    Survey getSurvey();

    String getPassword();

    String getVerificationCode();

    void onVerificationRequired();

    void onUserRegistered(String surveyId);
}
