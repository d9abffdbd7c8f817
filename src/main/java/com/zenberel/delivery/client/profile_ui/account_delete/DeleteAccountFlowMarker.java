package com.zenberel.delivery.client.profile_ui.account_delete;

import app.navigation.FragmentScreen;

/**
 * Screens of the account deletion flow.
 */
public interface DeleteAccountFlowMarker {
    /**
     * The SMS code prompt that confirms the deletion for the given phone.
     */
    FragmentScreen smsCodePromptFacotry(String phone);
}
