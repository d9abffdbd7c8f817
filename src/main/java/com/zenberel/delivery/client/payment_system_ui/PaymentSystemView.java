/*
 * Moxy view for the payment screen: loading overlay, title, exit, payment URL.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.MvpView;

public interface PaymentSystemView extends MvpView {
  void setFullscreenLoadingVisible(boolean visible);

  void setTitle(String title);

  void exit();

  void startPaymentFlow(String url);
}
