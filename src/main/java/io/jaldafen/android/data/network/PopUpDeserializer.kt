/*
 * Turns a pop-up's JSON body into a PopUpMessage, filling defaults for missing fields and keeping
 * the raw body.
 */
package io.jaldafen.android.data.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.jaldafen.android.data.network.wss_responses.PopUpMessage
import java.lang.reflect.Type

/** Reads a pop-up from its body: id, expiration_time and background_color, keeping the whole body as its source. */
class PopUpDeserializer : JsonDeserializer<PopUpMessage> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PopUpMessage {
        val body = json.asJsonObject
        // A missing key or JSON null gives null, so the defaults below apply.
        fun text(key: String) = body.get(key)?.takeUnless { it.isJsonNull }?.asString
        // expiration_time may be a number or a string: 42 or "42" gives 42, while "soon" gives 0.
        return PopUpMessage(
            expirationTime = text("expiration_time")?.toLongOrNull() ?: 0L,
            messageId = text("id").orEmpty(),
            sourceBodyJson = body.toString(),
            backgroundColor = text("background_color").orEmpty(),
        )
    }
}
