/*
 * Empty final class that declares no fields or methods.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

public final class PhoneConfirmationConstants {
}
