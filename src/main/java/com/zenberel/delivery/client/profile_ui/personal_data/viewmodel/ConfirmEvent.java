/*
 * Stateless personal data event, used through its single shared instance.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

public final class ConfirmEvent implements PersonalDataEvent {
    public static final ConfirmEvent INSTANCE = new ConfirmEvent();
}
