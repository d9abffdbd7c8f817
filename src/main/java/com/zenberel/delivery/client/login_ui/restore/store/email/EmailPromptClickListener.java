package com.zenberel.delivery.client.login_ui.restore.store.email;

import android.view.View;

/** Click handler shared by the fragment's views; index 0 is the back button, any other index submits. */
public final class EmailPromptClickListener implements View.OnClickListener {
  public final EmailPromptFragment fragment;

  public final int index;

  @Override
  public final void onClick(View ignored) {
    // The index is fixed at construction. Any value other than 0, including an unexpected one,
    // falls through to submit.
    switch (index) {
      case 0:
        fragment.createPresenter().onBackPressed();
        return;
      default:
        fragment.createPresenter().submitClick();
        return;
    }
  }

  public EmailPromptClickListener(final EmailPromptFragment fragment, final int index) {

    this.fragment = fragment;
    this.index = index;
  }
}
