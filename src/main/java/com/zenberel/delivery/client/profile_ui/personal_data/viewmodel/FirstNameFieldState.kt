/*
 * Text and hint shown in the first-name field of the edit screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class FirstNameFieldState(
    val text: String,
    val hint: String
)
