/*
 * Gson adapter reading only JSON strings or null, so a number, boolean, array or object throws
 * instead of being coerced to text.
 */
package cloud.galvenor.mobile_sdk.utils

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Is used to prevent Gson library from treating Numbers as Strings.
 */
internal class StrictStringAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                // The null token must be consumed so the reader moves past it.
                return null
            }
            JsonToken.STRING -> reader.nextString()
            else -> throw JsonSyntaxException("Expected STRING but was ${reader.peek()}")
        }
    }

    override fun write(out: JsonWriter, value: String?) {
        // A null value is written as JSON null.
        out.value(value)
    }
}
