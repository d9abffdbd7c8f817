/*
 * Effect carrying success message text for the personal data screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ShowSuccessMessage(val text: String) : PersonalDataEvent
