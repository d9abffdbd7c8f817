/*
 * Visibility and label of the change-password button on the profile edit screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ChangePasswordButtonState(
    val isVisible: Boolean,
    val text: String
)
