/*
 * Declares what the registration screen can be told: the steps text, closing with a user name and
 * registration flag, and showing or hiding progress.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.MvpView;

public interface RegistrationView extends MvpView {
	void setStepsText(String text);
	void closeView(String userName, boolean mHasBeenRegistered);
	void showProgress();
	void hideProgress();
}
