/*
 * Effect carrying an alert message for the screen to show once.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.dialog.AlertMessage

data class ShowAlertMessage(val message: AlertMessage) : PersonalDataEvent
