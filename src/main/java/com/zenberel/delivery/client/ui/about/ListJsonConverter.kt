package com.zenberel.delivery.client.ui.about

import org.json.JSONArray

/** Stores a list of strings in one text column, as a JSON array. */
object ListJsonConverter {

    @JvmStatic
    fun listToJson(list: List<String>): String = JSONArray(list).toString()
}
