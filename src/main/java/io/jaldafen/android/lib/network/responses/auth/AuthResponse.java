package io.jaldafen.android.lib.network.responses.auth;

import io.jaldafen.android.lib.models.User;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

/** The chat server's answer to a user's auth: the user the SDK is now signed in as. */
public class AuthResponse extends NetworkResponse {
    public User data;
}
