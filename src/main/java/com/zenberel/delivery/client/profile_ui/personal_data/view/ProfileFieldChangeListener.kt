/*
 * Passes text typed into one profile field on to ProfileEditViewModel. The field is chosen by a
 * numeric fieldId. Each branch ignores input while the view model is submitting. Otherwise it
 * stores the raw text in the matching view-model property, then replaces that field's state in the
 * current screen state with the new text. The field's existing hint is kept. The order matters:
 * the property is written before currentState is read, and updateState is then given a copy that
 * changes only one field.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.FirstNameFieldState
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.LastNameFieldState
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.MiddleNameFieldState
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.PhoneFieldState
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel

/**
 * As a (String) -> Unit, an instance can be passed directly as a text-change callback.
 */
class ProfileFieldChangeListener(
    val viewModel: ProfileEditViewModel,
    val fieldId: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The ids are 0 first name, 1 middle name, 2 last name, 3 phone. Any other value, negative
        // ones included, goes to email.
        when (fieldId) {
            0 -> {
                if (!viewModel.isSubmitting) {
                    viewModel.firstName = text
                    val state = viewModel.currentState()
                    viewModel.updateState(
                        state.copy(
                            firstnameFieldState = FirstNameFieldState(
                                text = text,
                                hint = viewModel.currentState().firstnameFieldState.hint
                            )
                        )
                    )
                }
            }
            1 -> {
                if (!viewModel.isSubmitting) {
                    viewModel.middleName = text
                    val state = viewModel.currentState()
                    val middle = state.middleNameFieldState
                    viewModel.updateState(
                        state.copy(
                            middleNameFieldState = MiddleNameFieldState(
                                isVisible = middle.isVisible,
                                text = text,
                                hint = middle.hint
                            )
                        )
                    )
                }
            }
            2 -> {
                if (!viewModel.isSubmitting) {
                    viewModel.lastName = text
                    val state = viewModel.currentState()
                    viewModel.updateState(
                        state.copy(
                            lastNameFieldState = LastNameFieldState(
                                text = text,
                                hint = state.lastNameFieldState.hint
                            )
                        )
                    )
                }
            }
            3 -> {
                if (!viewModel.isSubmitting) {
                    viewModel.phone = text
                    val state = viewModel.currentState()
                    viewModel.updateState(
                        state.copy(
                            phoneFieldState = PhoneFieldState(
                                text = text,
                                hint = state.phoneFieldState.hint
                            )
                        )
                    )
                }
            }
            else -> {
                if (!viewModel.isSubmitting) {
                    viewModel.email = text
                    val state = viewModel.currentState()
                    viewModel.updateState(
                        state.copy(
                            emailFieldState = state.emailFieldState.copy(
                                text = text,
                            )
                        )
                    )
                }
            }
        }
    }
}
