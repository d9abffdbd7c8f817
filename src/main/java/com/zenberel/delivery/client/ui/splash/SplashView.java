/*
 * Declares the one callback the splash screen uses to move on, with a flag for skipping
 * onboarding.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.MvpView;

public interface SplashView extends MvpView {

  void proceedToMain(boolean skipOnboarding);
}
