/*
 * Member-less marker type implemented by the confirm and dismiss events.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

public interface PersonalDataEvent {
}
