package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import java.util.ArrayList;

/** A page of chat messages; sourceData keeps the raw JSON array the page was read from. */
public class MessagesResponse extends NetworkResponse {
    public ArrayList<MessageData> data = new ArrayList<>();
    public transient JsonElement sourceData;

    /** The numeric ids of the page's messages, in page order. */
    public ArrayList<Long> messageIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (MessageData message : data) {
            try {
                ids.add(Long.parseLong(message.getId()));
            } catch (NumberFormatException | NullPointerException e) {
                // Local messages have no numeric id.
            }
        }
        return ids;
    }
}
