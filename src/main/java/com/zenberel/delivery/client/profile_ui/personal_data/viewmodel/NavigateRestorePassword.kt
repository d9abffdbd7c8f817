/*
 * One-off effect asking the screen to open password restore for this phone.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class NavigateRestorePassword(val phone: String) : PersonalDataEvent
