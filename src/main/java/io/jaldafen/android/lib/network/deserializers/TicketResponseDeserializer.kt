/*
 * Turns a ticket body into a TicketResponse, accepting either a {"meta","data"} envelope or a bare
 * ticket object, with parseTicket building the TicketData in both cases.
 */
package io.jaldafen.android.lib.network.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.tickets.TicketData
import io.jaldafen.android.lib.network.responses.tickets.TicketResponse
import java.lang.reflect.Type
import app.util2.parseTicket

class TicketResponseDeserializer : JsonDeserializer<TicketResponse> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): TicketResponse {
		// Arrays, primitives and JSON null give a default TicketResponse rather than an error.
		if (json !is JsonObject) return TicketResponse()

		val gson = Gson()
		val jsonObject = json.asJsonObject

		if (jsonObject.has("data")) {
			// A missing or non-object meta falls back to a Meta with status 200.
			val meta = jsonObject["meta"]
				?.takeIf { it is JsonObject }
				?.let { gson.fromJson(it, Meta::class.java) } ?: Meta().apply { status = 200 }

			val data: TicketData? =
				jsonObject["data"]?.let { parseTicket(it, gson) }

			return TicketResponse(meta, data)
		} else {
			// A body without a "data" wrapper is parsed as the ticket itself
			val data =
				parseTicket(jsonObject, gson)

			val meta = Meta().apply {
				status = 200
			}

			return TicketResponse(meta, data)
		}
	}
}
