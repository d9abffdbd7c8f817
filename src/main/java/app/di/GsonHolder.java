/*
 * Builds one Gson instance that decodes error responses and three kinds of socket message through
 * custom deserializers registered on a GsonBuilder. The no-argument constructor does all the work,
 * while the int constructor builds nothing.
 */
package app.di;

import io.jaldafen.android.data.network.ConversationReplyChangedMessageDeserializer;
import io.jaldafen.android.data.network.ConversationReplyMessageDeserializer;
import io.jaldafen.android.data.network.ErrorDeserializer;
import io.jaldafen.android.data.network.ErrorResponse;
import io.jaldafen.android.data.network.PopUpDeserializer;
import io.jaldafen.android.data.network.wss_responses.ConversationReplyChangedMessage;
import io.jaldafen.android.data.network.wss_responses.ConversationReplyMessage;
import io.jaldafen.android.data.network.wss_responses.PopUpMessage;

public final class GsonHolder {
    public com.google.gson.Gson gson;

    public GsonHolder() {
        final com.google.gson.GsonBuilder gBuilder = new com.google.gson.GsonBuilder();

        // регистрируем десериализаторы ошибок и сообщений
        gBuilder.registerTypeAdapter(ErrorResponse.class, new ErrorDeserializer());
        // Each message class gets its own deserializer. A type added after gBuilder.create() is not
        // part of gson.
        gBuilder.registerTypeAdapter(ConversationReplyMessage.class, new ConversationReplyMessageDeserializer());
        gBuilder.registerTypeAdapter(ConversationReplyChangedMessage.class, new ConversationReplyChangedMessageDeserializer());
        gBuilder.registerTypeAdapter(PopUpMessage.class, new PopUpDeserializer());

        // gson is a public, non-final field, so any code holding this object can replace it.
        gson = gBuilder.create();
    }

    /**
     * The argument is ignored and gson stays null, so gson must not be read from an instance built
     * this way.
     */
    public GsonHolder(int i) {}
}
