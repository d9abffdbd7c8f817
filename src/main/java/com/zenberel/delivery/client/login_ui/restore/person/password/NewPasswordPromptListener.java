/*
 * Callbacks for the prompt's two outcomes: password set, or back pressed.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

public interface NewPasswordPromptListener {
    void onPasswordSet();
    void onPasswordBackPress();
}
