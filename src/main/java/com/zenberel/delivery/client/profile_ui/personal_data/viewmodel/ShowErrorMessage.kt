/*
 * Effect carrying error text to show, sent when saving the profile fails.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ShowErrorMessage(val text: String) : PersonalDataEvent
