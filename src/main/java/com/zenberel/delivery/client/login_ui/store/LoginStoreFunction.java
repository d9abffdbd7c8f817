/*
 * Kotlin Function1 adapter that routes one argument to a presenter handler selected by the index
 * and returns that handler's result.
 */
package com.zenberel.delivery.client.login_ui.store;

import kotlin.jvm.functions.Function1;

/** Single-argument callback for the presenter; the index selects the handler. */
public final class LoginStoreFunction implements Function1 {
  public final LoginStorePresenter presenter;

  public final int index;

  @Override
  public final Object invoke(Object p1) {
    // The argument is cast per branch: Throwable for 0 and 1, String otherwise, so a wrong
    // argument type for an index throws ClassCastException.
    switch (index) {
      case 0:
        return LoginStorePresenter.handleRestorationError(presenter, (Throwable) p1);
      case 1:
        return LoginStorePresenter.handleSubmitError(presenter, (Throwable) p1);
      default:
        return LoginStorePresenter.onForgotPasswordEmail(presenter, (String) p1);
    }
  }

  public LoginStoreFunction(final LoginStorePresenter presenter, final int index) {

    this.presenter = presenter;
    this.index = index;
  }
}
