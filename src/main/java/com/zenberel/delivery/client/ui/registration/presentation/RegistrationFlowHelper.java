/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

public final class RegistrationFlowHelper {}
