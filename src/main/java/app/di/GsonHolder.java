package app.di;

import io.jaldafen.android.data.network.ConversationReplyChangedMessageDeserializer;
import io.jaldafen.android.data.network.ConversationReplyMessageDeserializer;
import io.jaldafen.android.data.network.ErrorDeserializer;
import io.jaldafen.android.data.network.ErrorResponse;
import io.jaldafen.android.data.network.PopUpDeserializer;
import io.jaldafen.android.data.network.wss_responses.ConversationReplyChangedMessage;
import io.jaldafen.android.data.network.wss_responses.ConversationReplyMessage;
import io.jaldafen.android.data.network.wss_responses.PopUpMessage;

/**
 * Holds a single gson configured with custom deserializers for the error response and the socket
 * message types.
 */
public final class GsonHolder {
    public com.google.gson.c_2 gson;

    public GsonHolder() {
        final com.google.gson.d_2 gBuilder = new com.google.gson.d_2();

        // регистрируем десериализаторы ошибок и сообщений
        gBuilder.b(new ErrorDeserializer(), ErrorResponse.class);
        // Each message class gets its own deserializer. A type added after gBuilder.a() is not
        // part of gson.
        gBuilder.b(new ConversationReplyMessageDeserializer(), ConversationReplyMessage.class);
        gBuilder.b(new ConversationReplyChangedMessageDeserializer(), ConversationReplyChangedMessage.class);
        gBuilder.b(new PopUpDeserializer(), PopUpMessage.class);

        gson = gBuilder.a();
    }

    /**
     * Leaves gson null; ServiceFactory kinds 3 and 6 then pass null to checkNotNull.
     */
    public GsonHolder(int i) {}
}
