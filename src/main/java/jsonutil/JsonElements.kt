package jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Turns a stored value tree (maps, lists, strings, numbers, booleans) into a JSON element. Maps
 * keep their key order; any other value is written as its string.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}

/**
 * The stored value tree a JSON element stands for, the reverse of [toJsonElement]: strings stay
 * strings, whole numbers become Int where they fit and Long otherwise, objects become ordered maps
 * without their null entries, and null becomes null.
 */
fun JsonElement.toPlainValue(): Any? = when (this) {
    JsonNull -> null
    is JsonPrimitive -> when {
        isString -> content
        else -> booleanOrNull ?: intOrNull ?: longOrNull ?: doubleOrNull
    }
    is JsonObject -> entries.mapNotNull { (key, value) -> value.toPlainValue()?.let { key to it } }.toMap(LinkedHashMap())
    is JsonArray -> map { it.toPlainValue() }
}
