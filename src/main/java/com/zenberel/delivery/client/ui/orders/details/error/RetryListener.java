/*
 * Callback contract for anything that reacts to a retry press.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

public interface RetryListener {
    void onRetryPressed();
}
