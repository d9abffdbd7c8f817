/*
 * Toolbar texts and flags; during a submit the progress bar replaces the save button.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class ToolbarState(
    val screenTitle: String,
    val saveButtonText: String,
    val isSaveButtonVisible: Boolean,
    val isProgressbarVisible: Boolean
)
