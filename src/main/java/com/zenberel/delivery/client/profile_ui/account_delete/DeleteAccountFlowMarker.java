package com.zenberel.delivery.client.profile_ui.account_delete;

/**
 * Marker interface with no members; it only tags the types that implement it.
 */
public interface DeleteAccountFlowMarker {
}
