/*
 * Text and hint shown in the last-name field of the edit screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class LastNameFieldState(
    val text: String,
    val hint: String
)
