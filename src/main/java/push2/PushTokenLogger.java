/*
 * Builds a log line about a received push token, with the wording chosen by type, when invoked as
 * a Kotlin Function0.
 */
package push2;

import kotlin.jvm.functions.Function0;

import chat.ChatMessage;

public final class PushTokenLogger implements Function0 {
    public final int type;
    public final ChatMessage token;

    public PushTokenLogger(ChatMessage chatMessage, int type) {
        this.type = type;
        this.token = chatMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 reads the message's source and details fields; type 1 and every other
                // value print the whole object through string concatenation.
                ChatMessage chatMessage = token;
                return "push token received from: " + chatMessage.source + " (" + chatMessage.details + ")";
            case 1:
                return "Push token received: " + token;
            default:
                return "Huawei push token: " + token;
        }
    }
}
