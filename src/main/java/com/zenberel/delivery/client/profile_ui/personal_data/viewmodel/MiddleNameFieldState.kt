/*
 * Middle-name field text and hint, plus whether the field is shown at all.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

data class MiddleNameFieldState(
    val isVisible: Boolean,
    val text: String,
    val hint: String
)
