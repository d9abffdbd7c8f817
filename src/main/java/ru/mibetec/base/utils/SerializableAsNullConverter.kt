/*
 * Gson factory that, for types declaring a field annotated SerializableAsNull, serializes through
 * the next adapter into a JSON tree. It strips nulls from unannotated top-level keys and from
 * every nested object. It then writes the tree with serializeNulls forced on, so annotated fields
 * come out as explicit nulls. For types without such fields, create returns null and Gson uses its
 * other adapters. Reading goes straight to the delegate.
 */
package ru.mibetec.base.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 * Фабрика адаптеров для сериализации объектов с полями, помеченными аннотацией [SerializableAsNull]
 * таким образом, чтобы в json записывался null, а не исключался из сериализации.
 * Null-значения остальных полей и вложенных объектов не записываются.
 */
internal class SerializableAsNullConverter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only fields declared directly on the raw type are inspected, not inherited ones.
        val declaredFields = type.rawType.declaredFields
        val nullableFields = declaredFields.filter {
            it.declaredAnnotations.filterIsInstance<SerializableAsNull>().isNotEmpty()
        }
        val nullableFieldNames = nullableFields.map {
            it.getJsonName()
        }
        val fieldNames = declaredFields.map {
            it.getJsonName()
        }
        // Top-level keys whose null values get removed; annotated keys are left in place.
        val notNullableFieldNames = fieldNames - nullableFieldNames

        if (nullableFieldNames.isEmpty()) {
            return null
        }

        return object : TypeAdapter<T>() {
            /**
             * Skipping this factory makes the delegate the adapter Gson would otherwise pick, so
             * writing does not recurse back into this one.
             */
            private val delegateAdapter = gson.getDelegateAdapter(this@SerializableAsNullConverter, type)
            private val jsonElementAdapter = gson.getAdapter(TypeToken.get(JsonElement::class.java))

            private fun collectNestedObjects(j: JsonObject): List<JsonObject> {
                val objects = j.keySet().mapNotNull { j.get(it) as? JsonObject }
                val arrayObjects = j.keySet().mapNotNull { j.get(it) as? JsonArray }
                    .map {
                        it.filterIsInstance<JsonObject>()
                    }
                // Recurses depth-first, listing each nested object, including objects directly
                // inside arrays, after its own descendants; arrays inside arrays are not entered.
                return (objects + arrayObjects.flatten()).map { collectNestedObjects(it) + it }.flatten()
            }

            override fun write(writer: JsonWriter, value: T) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The delegate must produce a JSON object, since asJsonObject throws for any other
                // element.
                val j = (delegateAdapter.toJsonTree(value).asJsonObject)
                notNullableFieldNames.filter { j.get(it) is JsonNull }.forEach {
                    j.remove(it)
                }
                // Nested objects lose every null key; only top-level keys are checked against the
                // annotation.
                collectNestedObjects(j).forEach { j1 ->
                    j1.keySet().filter { j1.get(it) is JsonNull }.forEach {
                        j1.remove(it)
                    }
                }
                // The writer's serializeNulls is set only for this write and restored afterwards.
                val serializeNulls = writer.serializeNulls
                writer.serializeNulls = true
                jsonElementAdapter.write(writer, j)
                writer.serializeNulls = serializeNulls
            }

            override fun read(reader: JsonReader) = delegateAdapter.read(reader)
        }
    }

    /**
     * Must produce the same key as the JSON tree: the SerializedName value when present, otherwise the field
     * name.
     */
    private fun Field.getJsonName() =
        (this.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value ?: name)

}
