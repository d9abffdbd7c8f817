package io.jaldafen.android.lib.network.responses.reply;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

/** The chat server's answer to a sent message: the message as stored, with its server id. */
public class ReplyResponse extends NetworkResponse {
    public MessageData data;
}
