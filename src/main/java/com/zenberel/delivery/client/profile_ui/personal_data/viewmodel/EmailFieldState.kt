/*
 * Email field text, hint and an error message that is null when the email passes.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class EmailFieldState(
    val text: String,
    val hint: String,
    val error: String?
)
