package jsonutils

import com.google.gson.JsonObject

object JsonHelpers {

    /** Whether the object has a member of that name, a JSON null included. */
    @JvmStatic
    fun hasMember(jsonObject: JsonObject, name: String): Boolean = jsonObject.has(name)
}
