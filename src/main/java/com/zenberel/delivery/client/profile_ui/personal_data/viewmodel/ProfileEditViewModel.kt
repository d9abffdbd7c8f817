/*
 * Drives the profile edit screen by copying the signed-in user's name, phone and email into
 * mutable fields and building the initial screen state from them, localized strings and client
 * config. On save it checks the email and either marks the email field with an error or clears it.
 * It then calls the auth provider in a coroutine while the toolbar shows progress instead of the
 * save button. Failures become ShowErrorMessage effects through the companion helper, and the
 * isSubmitting flag blocks a second save until the first one finishes.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import appconfig.AppConfigProvider
import auth.AuthProvider
import com.talledor.base.mvvm.MviViewModel
import app.localization.Strings
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.utils.isValidEmail
import com.zenberel.delivery.client.R

class ProfileEditViewModel(
    private val strings: Strings,
    private val authProvider: AuthProvider,
    private val appConfigProvider: AppConfigProvider
) : MviViewModel<PersonalDataEvent, ProfileEditViewState>() {

    /**
     * Each value is read once from the current user, so getUser() must be non-null at construction
     * or !! throws; a null property becomes an empty string.
     */
    var firstName = authProvider.getUser()!!.name ?: ""
    var middleName = authProvider.getUser()!!.middlename ?: ""
    var lastName = authProvider.getUser()!!.surname ?: ""
    var phone = authProvider.getUser()!!.phone ?: ""
    var email = authProvider.getUser()!!.email ?: ""

    override fun initialState(): ProfileEditViewState = ProfileEditViewState(
        ToolbarState(
            screenTitle = strings.getString(R.string.profile_edit_screen_title),
            saveButtonText = strings.getString(R.string.profile_edit_save_button_text),
            isSaveButtonVisible = true,
            isProgressbarVisible = false
        ),
        FirstNameFieldState(
            text = firstName,
            hint = strings.getString(R.string.profile_edit_hint_2)
        ),
        MiddleNameFieldState(
            text = middleName,
            hint = strings.getString(R.string.profile_edit_hint_3),
            isVisible = appConfigProvider.getAppClientConfig().let { config ->
                config.getBoolean(
                    "is_middle_name_enabled_in_profile_edit",
                    config.country != Country.MX
                )
            }
        ),
        LastNameFieldState(
            text = lastName,
            hint = strings.getString(R.string.profile_edit_hint_5)
        ),
        PhoneFieldState(
            text = phone,
            hint = strings.getString(R.string.profile_edit_hint_4)
        ),
        EmailFieldState(
            text = email,
            hint = strings.getString(R.string.profile_edit_hint_1),
            error = null
        ),
        ChangePasswordButtonState(
            isVisible = authProvider.getUser()!!.isPerson,
            text = strings.getString(R.string.profile_edit)
        ),
        deleteAccountButtonText = strings.getString(R.string.profile_edit_delete_account_button_text)
    )

    /**
     * Set while a save is in flight; submitClick returns early while it is true.
     */
    var isSubmitting: Boolean = false

    /**
     * Passes the phone value held in this view model, not the text stored in the field state.
     */
    fun changePasswordClick() {
        launchInScope {
            sendEffect(NavigateRestorePassword(phone = phone))
        }
    }

    fun onDeleteAccountConfirmed() {
        launchInScope {
            authProvider.deleteAccount()
        }
    }

    fun submitClick() {
        if (isSubmitting) return
        // A person must have an email; any non-blank email must be valid
        val isEmailInvalid = authProvider.getUser()!!.isPerson && email.isEmpty() ||
            email.isBlank().not() && email.isValidEmail().not()
        // Because && binds tighter than ||, a person with an empty email fails and a non-person
        // with an empty email passes. Any non-blank email fails when isValidEmail returns false.
        if (isEmailInvalid) {
            updateState(
                currentState().copy(
                    emailFieldState = currentState().emailFieldState.copy(error = strings.getString(R.string.profile_edit_error))
                )
            )
            return
        }
        // Clears an error left over from an earlier failed attempt before saving.
        updateState(
            currentState().copy(
                emailFieldState = currentState().emailFieldState.copy(error = null)
            )
        )
        // Set synchronously before the coroutine starts, so a quick second tap hits the guard
        // above.
        isSubmitting = true
        launchInScope {
            updateState(currentState().withProgressVisible())
            try {
                // Sends this view model's own field values; phone is not part of the update.
                authProvider.updatePersonalData(firstName, middleName, lastName, email)
            } catch (e: Exception) {
                // Every exception, whether it comes from the API or not, is turned into an error
                // effect.
                handleSubmitError(this@ProfileEditViewModel, e)
            } finally {
                // Runs on success and on failure alike, allowing a new save and restoring the save
                // button.
                isSubmitting = false
                updateState(currentState().withSaveButtonVisible())
            }
        }
    }

    private fun ProfileEditViewState.withSaveButtonVisible(): ProfileEditViewState {
        return copy(
            toolbarState = currentState().toolbarState.copy(
                isProgressbarVisible = false,
                isSaveButtonVisible = true
            )
        )
    }

    /**
     * Opposite of withSaveButtonVisible: shows the progress bar and hides save while a request
     * runs.
     */
    private fun ProfileEditViewState.withProgressVisible(): ProfileEditViewState {
        return copy(
            toolbarState = currentState().toolbarState.copy(
                isProgressbarVisible = true,
                isSaveButtonVisible = false
            )
        )
    }

    companion object {

        internal fun handleSubmitError(
            viewModel: ProfileEditViewModel,
            e: Exception
        ) {
            // True only for an ApiException whose first error is INVALID_PARAMETERS and whose
            // first parameter code is EMAIL_ALREADY_EXISTS; any other exception gives false.
            val isEmailAlreadyExist = (e as? ApiException)
                ?.apiErrors
                ?.firstOrNull()
                ?.apiErrorType == ApiErrorType.INVALID_PARAMETERS && (e as? ApiException)
                ?.getFirstParameterCode() == ApiParameterErrorType.EMAIL_ALREADY_EXISTS

            // For example, a duplicate email gets the specific message, while a network failure or
            // any other API error gets the generic failure text.
            val errorText = when {
                isEmailAlreadyExist -> viewModel.strings.getString(R.string.profile_edit_is_email_already_exist)
                else -> viewModel.strings.getString(R.string.orders_list_flow_fail_message_1)
            }

            viewModel.sendEffect(ShowErrorMessage(text = errorText))
        }
    }
}
