/*
 * Turns a value into a JSON request body for Retrofit: the Gson type adapter writes it as UTF-8
 * text into an in-memory buffer, whose bytes then become a body labelled application/json.
 */
package gsonconverter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class JsonRequestBodyConverter<T : Any>(private val gson: Gson, private val typeAdapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8))
        typeAdapter.write(writer, value)
        // Closing flushes the characters still held by the writer into the buffer; reading the
        // buffer before this could give a cut-off body.
        writer.close()
        // Reading all buffer.size bytes copies the whole JSON text and leaves the buffer empty.
        return buffer.readByteString(buffer.size).toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

}
