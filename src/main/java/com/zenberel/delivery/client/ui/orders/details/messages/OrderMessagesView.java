/*
 * Declares the one call a presenter makes on the messages screen, which sets the order name.
 */
package com.zenberel.delivery.client.ui.orders.details.messages;

import moxy.MvpView;

public interface OrderMessagesView extends MvpView {
   void setOrderName(String orderName);
}
