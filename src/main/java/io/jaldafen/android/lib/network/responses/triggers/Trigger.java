package io.jaldafen.android.lib.network.responses.triggers;

/** One trigger of the chat server: the SDK page it watches and how its value is compared. */
public class Trigger {
    public String id;
    public int kind;
    public String url;
    public String comparison;
}
