package io.jaldafen.android.lib.network.responses.tickets;

import com.google.gson.JsonElement;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import java.util.List;

/** The user's tickets as the chat server lists them; each element is parsed on its own, so one bad ticket is dropped alone. */
public class TicketsResponse extends NetworkResponse {
    public List<JsonElement> data;
}
