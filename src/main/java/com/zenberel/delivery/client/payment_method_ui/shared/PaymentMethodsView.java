/*
 * Moxy view contract that receives the payment-method list as raw items.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import java.util.List;

import moxy.MvpView;

public interface PaymentMethodsView extends MvpView {
  void setItems(List items);
}
