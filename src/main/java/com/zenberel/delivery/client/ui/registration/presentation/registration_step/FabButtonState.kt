/*
 * Defines the three display states of the registration step's floating next button.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step

enum class FabButtonState {
    ACTIVE, INACTIVE, LOADING
}
