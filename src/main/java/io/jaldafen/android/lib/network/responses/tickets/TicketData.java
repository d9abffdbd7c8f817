package io.jaldafen.android.lib.network.responses.tickets;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;

/** One support ticket as the chat server answers for it, with the conversation it belongs to. */
public class TicketData {
    public DataConversation conversation;
}
