/*
 * Callbacks a fullscreen detail uses to get the current recipient point and to report a back
 * press.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import app.delivery.model.RecipientPoint;

public interface DetailFullscreenCallbacks {

    RecipientPoint getRecipientPoint();

    void onDetailFullscreenBackPressed();
}
