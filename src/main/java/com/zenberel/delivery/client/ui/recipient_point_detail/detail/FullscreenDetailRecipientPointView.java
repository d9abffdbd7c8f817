/*
 * Moxy view contract for the fullscreen detail; it receives only the order name.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.MvpView;

public interface FullscreenDetailRecipientPointView extends MvpView {
   void setOrderName(String orderName);
}
