package io.jaldafen.android.lib.network.responses.base;

/** A chat server answer; its status is the one its meta block gives, 0 without one. */
public class NetworkResponse {
    public Meta meta;

    public int getStatus() {
        return meta == null ? 0 : meta.status;
    }
}
