package io.jaldafen.android.lib.network.responses;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

/** The chat server's answer to a device's push subscription change. */
public class PushSubResponse extends NetworkResponse {
}
