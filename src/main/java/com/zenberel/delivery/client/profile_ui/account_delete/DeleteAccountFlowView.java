/*
 * Moxy view receiving the account deletion flow's error and success texts.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.MvpView;

public interface DeleteAccountFlowView extends MvpView {
  void showError(String text);

  void showSuccessMessage(String text);
}
