/*
 * Complete immutable screen state for profile editing; the view model changes it only by copying
 * it with updated sub-states.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ProfileEditViewState(
    val toolbarState: ToolbarState,
    val firstnameFieldState: FirstNameFieldState,
    val middleNameFieldState: MiddleNameFieldState,
    val lastNameFieldState: LastNameFieldState,
    val phoneFieldState: PhoneFieldState,
    val emailFieldState: EmailFieldState,
    val changePasswordButtonState: ChangePasswordButtonState,
    val deleteAccountButtonText: String
)
