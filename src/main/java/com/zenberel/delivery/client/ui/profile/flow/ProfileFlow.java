package com.zenberel.delivery.client.ui.profile.flow;

/**
 * Passed to ProfileFlowViewModel by ProfileFlowFactory; it declares no members.
 */
public interface ProfileFlow {
}
