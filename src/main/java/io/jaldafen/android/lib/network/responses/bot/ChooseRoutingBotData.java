package io.jaldafen.android.lib.network.responses.bot;

/** The chat server's answer to a routing-bot lookup: whether a bot was found, and which. */
public class ChooseRoutingBotData {
    public Boolean found;
    public Bot bot;

    public static class Bot {
        public String id;
    }
}
