/*
 * Holds one shared instance with no state, created when the class initializes.
 */
package com.zenberel.delivery.client.ui.profile.flow;

public final class ProfileFlowHolder {
    public static final ProfileFlowHolder instance = new ProfileFlowHolder();
}
