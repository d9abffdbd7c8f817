/*
 * Callback contract with two no-argument notifications for the email step: going back and an email
 * being set.
 */
package ru.mibetec.client.ui.top_up;

public interface EmailSetListener {
    void backClick();

    void emailSet();
}
