/*
 * Converts a JSON body with "meta" and "data" members into a TriggersResponse, reading meta with a
 * new Gson instance and building each Trigger by hand from the elements of the data array. Missing
 * members throw JsonParseException before parsing starts. Any exception raised while parsing is
 * turned into a response whose meta has status 503 and the exception text.
 */
package io.jaldafen.android.lib.network.deserializers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.triggers.Trigger
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import java.lang.reflect.Type
import jsonutils.JsonHelpers

class GetTriggersDeserializer : JsonDeserializer<TriggersResponse?> {

	@Throws(JsonParseException::class)
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): TriggersResponse {
		val triggersResponse = TriggersResponse()
		// asJsonObject throws if the body is not an object, and this runs outside the try, so such
		// bodies propagate an exception instead of becoming a 503 response.
		if (!JsonHelpers.hasMember(json.asJsonObject, "meta") || !JsonHelpers.hasMember(json.asJsonObject, "data")) {
			throw JsonParseException("meta is null or dataJsonElement is null")
		}
		val metaJsonElement = json.asJsonObject.get("meta")
		val dataJsonElement = json.asJsonObject.get("data")
		// get returns null only for an absent member; an explicit JSON null is a JsonNull and
		// passes this check.
		if (metaJsonElement == null || dataJsonElement == null) {
			throw JsonParseException("(metaJsonElement == null) = " + (metaJsonElement == null) + "; (dataJsonElement == null) = " + (dataJsonElement == null))
		}
		return try {
			triggersResponse.meta =
				Gson().fromJson(metaJsonElement, Meta::class.java)
			// If data is not an array, the response's data is never assigned.
			if (dataJsonElement is JsonArray) {
				val triggers = ArrayList<Trigger>()
				for (jsonItemObject in dataJsonElement) {
					// Elements that are not objects are skipped without error.
					if (jsonItemObject is JsonObject) {
						val jsonObject = jsonItemObject
						val id =
							if (jsonObject.has("id")) jsonObject["id"].asString else null
						val kind =
							if (jsonObject.has("kind")) jsonObject["kind"].asInt else null
						// A value that is not an object counts as absent, so the item is dropped.
						val valueJsonElement =
							if (jsonObject.has("value")) jsonObject["value"]
								.takeIf { it is JsonObject }
								?.asJsonObject else null
						if (valueJsonElement != null) {
							val url =
								if (valueJsonElement.has("sdk_page")) valueJsonElement["sdk_page"].asString else null
							val comparison =
								if (valueJsonElement.has("comparison")) valueJsonElement["comparison"].asString else null
							// Items lacking id, sdk_page or comparison are skipped; kind is
							// optional, so {"id":"a","value":{"sdk_page":"p","comparison":"eq"}}
							// yields a trigger with kind -1.
							if (id != null && url != null && comparison != null) {
								triggers.add(Trigger().apply {
									this.id = id
									this.kind = kind ?: -1
									this.url = url
									this.comparison = comparison
								})
							}
						}
					}
				}
				triggersResponse.data = triggers
			}
			triggersResponse
		} catch (e: Exception) {
			// Parse failures are reported as a 503 response instead of being thrown
			TriggersResponse().apply {
				meta = Meta().apply {
					status = 503
					error = e.toString()
				}
			}
		}
	}
}
