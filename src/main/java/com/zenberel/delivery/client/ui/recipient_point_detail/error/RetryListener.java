/*
 * Declares the single retry callback.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

public interface RetryListener {
    void onRetryPressed();
}
