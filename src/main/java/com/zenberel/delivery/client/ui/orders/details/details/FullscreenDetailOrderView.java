/*
 * Moxy view contract for the fullscreen order screen, with two setters: the order name and a
 * messages count.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.MvpView;

public interface FullscreenDetailOrderView extends MvpView {
	void setOrderName(String orderName);
	void setMessagesCount(int count);
}
