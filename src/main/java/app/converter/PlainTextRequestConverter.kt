/*
 * Turns any outgoing value into a UTF-8 plain-text request body from its toString, so a null value
 * is sent as the text "null".
 */
package app.converter

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

object PlainTextRequestConverter : Converter<Any, Any> {

    @JvmField
    val PLAIN_TEXT_TYPE = "text/plain; charset=UTF-8".toMediaType()


    override fun convert(value: Any?): Any = value.toString().toRequestBody(PLAIN_TEXT_TYPE)
}
