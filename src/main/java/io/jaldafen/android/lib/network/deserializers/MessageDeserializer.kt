/*
 * Builds a MessagesResponse by hand. JSON that is not an object, or that lacks a "data" array,
 * gives an empty page, though meta is still read when present.
 */
package io.jaldafen.android.lib.network.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.lang.reflect.Type

/** Reads a page of messages and keeps its raw "data" array as the page's sourceData. */
class MessageDeserializer : JsonDeserializer<MessagesResponse> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): MessagesResponse {
		val response = MessagesResponse()
		if (json !is JsonObject) return response

		// A plain Gson reads Meta and MessageData by reflection, without the adapters registered
		// in ApiClient.create.
		val gson = Gson()
		response.meta = json["meta"]?.takeIf { it is JsonObject }?.let { gson.fromJson(it, Meta::class.java) }
		val data = json["data"]?.takeIf { it.isJsonArray } ?: return response
		response.sourceData = data
		// mapTo appends to the response's own list in array order, so the parsed messages match
		// sourceData index for index.
		data.asJsonArray.mapTo(response.data) { gson.fromJson(it, MessageData::class.java) }
		return response
	}
}
