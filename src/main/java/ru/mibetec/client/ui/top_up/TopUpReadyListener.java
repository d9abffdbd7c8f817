/*
 * A single callback that receives the order id, email and amount, all as strings, once a top-up is
 * ready.
 */
package ru.mibetec.client.ui.top_up;

public interface TopUpReadyListener {
    void topUpReady(String orderId, String email, String amount);
}
