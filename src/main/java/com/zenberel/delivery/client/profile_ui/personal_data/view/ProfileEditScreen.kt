/*
 * Draws the personal data screen from the view model's stateFlow2 and sends each user action back
 * to it. Apart from scroll position the screen holds no state, so every text, hint, error and
 * visibility comes from the latest state value. Save and change-password call view model methods,
 * while back and delete-account only send effects. ProfileField is the shared text field, with an
 * optional error line, used for all five inputs.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ConfirmEvent
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.DismissEvent
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel

/**
 * The personal data screen: a top bar with back and save, the name, phone and email fields, and
 * the change-password and delete-account buttons. Each field's edits go to the view model through
 * ProfileFieldChangeListener, whose field ids are 0 first name, 1 middle name, 2 last name, 3 phone
 * and 4 email.
 */
@Composable
fun ProfileEditScreen(viewModel: ProfileEditViewModel, phoneTransformation: PhoneNumberVisualTransformation) {
    // collectAsState recomposes the screen whenever stateFlow2 emits, and the by delegate makes
    // each state read below return the latest value.
    val state by viewModel.stateFlow2.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(state.toolbarState.screenTitle) },
            navigationIcon = {
                IconButton(onClick = { viewModel.sendEffect(DismissEvent.INSTANCE) }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (state.toolbarState.isProgressbarVisible) {
                    // Progress and save are checked separately, so when both flags are true the
                    // spinner and the save button show side by side.
                    CircularProgressIndicator(color = MaterialTheme.colors.onPrimary)
                }
                if (state.toolbarState.isSaveButtonVisible) {
                    // submitClick takes no field values; the view model gets them only through the
                    // field listeners below.
                    TextButton(onClick = { viewModel.submitClick() }) {
                        Text(state.toolbarState.saveButtonText, color = MaterialTheme.colors.onPrimary)
                    }
                }
            },
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // Each listener is built with the view model and a fixed id, here 0 for the first
            // name.
            ProfileField(state.firstnameFieldState.text, state.firstnameFieldState.hint, ProfileFieldChangeListener(viewModel, 0))
            if (state.middleNameFieldState.isVisible) {
                // When this field is hidden the other ids do not shift: last name stays 2.
                ProfileField(state.middleNameFieldState.text, state.middleNameFieldState.hint, ProfileFieldChangeListener(viewModel, 1))
            }
            ProfileField(state.lastNameFieldState.text, state.lastNameFieldState.hint, ProfileFieldChangeListener(viewModel, 2))
            // The transformation only changes how the phone number is displayed; onValueChange
            // still receives the text as typed.
            ProfileField(
                state.phoneFieldState.text,
                state.phoneFieldState.hint,
                ProfileFieldChangeListener(viewModel, 3),
                visualTransformation = phoneTransformation,
            )
            // Email is the only field given an error, so no other field can show the error styling
            // or the error line.
            ProfileField(
                state.emailFieldState.text,
                state.emailFieldState.hint,
                ProfileFieldChangeListener(viewModel, 4),
                error = state.emailFieldState.error,
            )
            if (state.changePasswordButtonState.isVisible) {
                TextButton(onClick = { viewModel.changePasswordClick() }) {
                    Text(state.changePasswordButtonState.text)
                }
            }
            // Delete account calls no view model action directly; it only sends ConfirmEvent as an
            // effect.
            TextButton(onClick = { viewModel.sendEffect(ConfirmEvent.INSTANCE) }) {
                Text(state.deleteAccountButtonText, color = MaterialTheme.colors.error)
            }
        }
    }
}

/**
 * One labelled text field, with its error under it when there is one.
 */
@Composable
private fun ProfileField(
    text: String,
    hint: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    error: String? = null,
) {
    // The field shows text from state and reports edits through onValueChange, so a typed
    // character appears only after the view model updates the state and recomposition passes the
    // new text back.
    TextField(
        value = text,
        onValueChange = onValueChange,
        label = { Text(hint) },
        isError = error != null,
        singleLine = true,
        visualTransformation = visualTransformation,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    )
    // With a null error the field gets neither this line nor the error styling.
    if (error != null) {
        Text(error, color = MaterialTheme.colors.error)
    }
}
