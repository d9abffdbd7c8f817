package com.zenberel.delivery.client.ui.registration.presentation;

/**
 * It declares no methods, so implementers need to provide nothing.
 */
public interface RegistrationFlowListener {}
