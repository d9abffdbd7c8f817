package io.jaldafen.android.lib.network.responses.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.jaldafen.android.lib.network.responses.messages.MessageData
import org.json.JSONObject

/** Reads one message from the server's JSON and keeps that JSON as the message's source data. */
fun convertJsonToMessageData(json: JsonObject): MessageData {
    val message = Gson().fromJson(json, MessageData::class.java)
    message.sourceJsonData = JSONObject(json.toString())
    return message
}
