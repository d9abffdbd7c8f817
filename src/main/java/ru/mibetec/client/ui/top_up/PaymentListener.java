/*
 * Callback contract for the payment step: going back, opening a deep link given as a string, and
 * payment failure or success.
 */
package ru.mibetec.client.ui.top_up;

public interface PaymentListener {
    void backClick();

    void openDeepLink(String str);

    void paymentFailed();

    void paymentSuccess();
}
