package io.jaldafen.android.lib.network.responses.bot;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

/** The chat server's answer to a routing-bot lookup. */
public class ChooseRoutingBotResponse extends NetworkResponse {
    public ChooseRoutingBotData data;
}
