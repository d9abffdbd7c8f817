package com.zenberel.delivery.client.login_ui.store;

/**
 * An empty interface that declares no members to implement.
 */
public interface LoginStoreContract {}
