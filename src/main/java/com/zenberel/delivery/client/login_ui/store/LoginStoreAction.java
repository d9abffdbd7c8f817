/*
 * RxJava Action dispatching a completion to one of two presenter handlers, chosen by the index
 * given at construction.
 */
package com.zenberel.delivery.client.login_ui.store;

import io.reactivex.functions.Action;

/** Completion callback for the presenter's requests; the index selects the handler. */
public final class LoginStoreAction implements Action {
  public final LoginStorePresenter presenter;

  public final int index;

  @Override
  public final void run() {
    // Index 0 shows restoration success; every other value routes after submit, so an unknown
    // index falls into that branch.
    switch (index) {
      case 0:
        LoginStorePresenter.access$showRestorationSuccess(presenter);
        return;
      default:
        LoginStorePresenter.access$routeAfterSubmit(presenter);
        return;
    }
  }

  public LoginStoreAction(final LoginStorePresenter presenter, final int index) {

    this.presenter = presenter;
    this.index = index;
  }
}
