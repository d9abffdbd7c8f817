package io.jaldafen.android.lib.network.responses.triggers;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

import java.util.List;

/** The chat server's list of triggers. */
public class TriggersResponse extends NetworkResponse {
    public List<Trigger> data;
}
