package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/** A button that a bot message offers; it remembers the message that holds it. */
public class ActionMessage {
    @SerializedName("message_id")
    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
