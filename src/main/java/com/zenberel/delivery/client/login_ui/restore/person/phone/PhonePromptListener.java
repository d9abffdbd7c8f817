/*
 * Callbacks the phone prompt uses to report going back or an entered number.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

public interface PhonePromptListener {
    void onPhoneBackPress();
    void onPhoneEntered(String phoneNumber);
}
