package io.jaldafen.android.lib.network.responses.tickets;

import app.model.TicketStatusEntity;
import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;

/** One support ticket as the chat server answers for it, with the conversation it belongs to. */
public class TicketData {
    public String id;
    public Long number;
    public TicketStatusEntity status;
    @SerializedName("started_at")
    public Long startedAt;
    @SerializedName("updated_at")
    public Long updatedAt;
    public String details;
    public DataConversation conversation;
}
