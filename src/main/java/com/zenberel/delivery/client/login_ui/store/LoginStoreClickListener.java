/*
 * Click handler for the store login screen that maps its fixed index to one presenter call,
 * ignoring which view was clicked.
 */
package com.zenberel.delivery.client.login_ui.store;

import android.view.View;

/** Click handler shared by the fragment's views; the index selects which presenter action runs. */
public final class LoginStoreClickListener implements View.OnClickListener {
  public final LoginStoreFragment fragment;

  public final int index;

  @Override
  public final void onClick(View ignored) {
    // 0 goes to passwordVisibilityClick, 1 to forgotPasswordClick and any other value to
    // submitClick; the presenter is obtained through createPresenter at click time.
    switch (index) {
      case 0:
        fragment.createPresenter().passwordVisibilityClick();
        return;
      case 1:
        fragment.createPresenter().forgotPasswordClick();
        return;
      default:
        fragment.createPresenter().submitClick();
        return;
    }
  }

  public LoginStoreClickListener(final LoginStoreFragment fragment, final int index) {

    this.fragment = fragment;
    this.index = index;
  }
}
