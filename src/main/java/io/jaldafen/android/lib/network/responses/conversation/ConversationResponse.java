package io.jaldafen.android.lib.network.responses.conversation;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

/** One conversation as the chat server answers for it. */
public class ConversationResponse extends NetworkResponse {
    public DataConversation data;
}
