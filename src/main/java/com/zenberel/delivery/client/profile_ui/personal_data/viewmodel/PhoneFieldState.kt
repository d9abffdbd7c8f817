/*
 * Text and hint shown in the phone field of the edit screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class PhoneFieldState(
    val text: String,
    val hint: String
)
