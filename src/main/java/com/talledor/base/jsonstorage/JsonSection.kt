/*
 * Holds one level of a nested key-value tree in memory and passes every change up a chain of
 * parents until it reaches the root sink. Each section keeps its own copy of its map. When a child
 * changes, the parent replaces its stored child map with an updated copy and reports that upward,
 * so the root keeps the full current tree. Several getters store a default for a missing key, so a
 * read can also cause a write. Nested maps stored as values are what getSection turns into child
 * sections.
 */
package com.talledor.base.jsonstorage

import com.talledor.base.jsonstorage.error.SectionDisposedException
import java.io.Serializable

class JsonSection(
    map: Map<String, Any>,
    val sectionName: String,
    parent: JsonSection?
) : KeyValueStorage, StorageSink {

    /**
     * Builds a root section named data with no parent; a sink is attached later through the
     * mutable parent field.
     */
    constructor(
        map: Map<String, Any>
    ) : this(
        map, "data", null
    )

    var parent: StorageSink? = parent

    /**
     * A copy of the given map, so changes here don't touch the caller's map; the parent learns of
     * them only through writeing.
     */
    val values: LinkedHashMap<String, Any> = LinkedHashMap(map)

    init {
        map.keys
        map.size
    }

    // Keeps only the listed keys and reports every removed one
    @Synchronized
    override fun putStringList(items: List<String>?) {
        // The keys are copied before scanning so that removal can't disturb the iteration; a null
        // list removes every key.
        val keysToRemove = ArrayList<String>()
        for (key in values.keys.toList()) {
            if (items == null || !items.contains(key)) keysToRemove.add(key)
        }
        for (key: String in keysToRemove) values.remove(key)
        for (key: String in keysToRemove) parent?.writeing(null, sectionName, key)
    }

    override fun getBoolean(key: String): Boolean? {
        val boolean = values[key]
        return boolean as? Boolean
    }

    override fun putInt(value: Int, key: String) {
        put(key, value)
    }

    /**
     * Works as a boolean read with default false: a missing key is stored as false and reported,
     * and a stored non-boolean throws on the cast.
     */
    override fun contains(key: String): Boolean {
        if (!values.containsKey(key)) {
            put(key, false)
            return false
        }
        return values[key] as Boolean
    }

    override fun getJson(key: String): String? {
        return values[key].let { it as? String }
    }


    override fun flush() {
        parent?.flush()
    }

    override fun writeing(
        value: Any?,
        childKey: String,
        key: String
    ) {
        // If the child key is no longer present, the child section was removed here, so its change
        // is rejected with SectionDisposedException.
        @Suppress("UNCHECKED_CAST")
        val childSection =
            values[childKey] as Map<String, Any>?
                ?: throw SectionDisposedException(
                    sectionName,
                    "Attempt to change disposed section $childKey"
                )
        // Example: child ui reports x=1. The copy of values[ui] gains x and replaces the stored
        // map, and this section then reports its own key ui with the whole updated map. A null
        // value removes the key instead.
        val mutable = childSection.toMutableMap()

        if (value != null) mutable[key] = value
        else mutable.remove(key)
        values[childKey] = mutable
        parent?.writeing(mutable, sectionName, childKey)
    }


    @Synchronized
    override fun getString(key: String, default: String): String {
        if (!values.containsKey(key)) {
            put(key, default)
            return default
        }
        return values[key] as String
    }

    override fun putBoolean(key: String, value: Boolean) {
        put(key, value)
    }

    @Synchronized
    override fun getInteger(key: String): Int? {
        val `object` = values[key]
        return `object` as? Int
    }

    @Synchronized
    override fun getInt(key: String): Int {
        if (!values.containsKey(key)) {
            put(key, 0)
            return 0
        }
        return values[key] as Int
    }

    override fun putDouble(key: String, value: Double) {
        put(key, value)
    }

    override fun isStored(key: String): Boolean {
        return values.containsKey(key)
    }

    /**
     * An existing map is wrapped in a new section over a copy of it. A missing name gets an empty
     * map stored here, so later writes from that child find it instead of throwing
     * SectionDisposedException.
     */
    override fun getSection(name: String): JsonSection {
        if (values.containsKey(name)) {
            val data = values[name]
            @Suppress("UNCHECKED_CAST")
            val section = data as? Map<String, Any>
            return if (section != null) {
                JsonSection(section, name, this)
            } else throw ClassCastException(
                "Tried to get subsection of $sectionName by key $name but got primitive instead"
            )
        } else {
            val data = LinkedHashMap<String, Any>()
            put(name, data)
            parent?.writeing(data, sectionName, name)
            return JsonSection(
                data, name, this
            )
        }
    }

    /**
     * The common write path for the typed putters: it updates the local map, then tells the parent
     * under this section's key.
     */
    @Synchronized
    fun put(key: String, value: Serializable) {
        values[key] = value
        parent?.writeing(value, sectionName, key)
    }

    override fun getLong(key: String): Long {
        if (!values.containsKey(key)) {
            put(key, 0L)
            return 0L
        }

        // Any stored Number is accepted, so a stored Int 5 returns 5L.
        val longValue = (values[key] as Number).toLong()
        return longValue
    }

    override fun putLong(key: String, value: Long) {
        put(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        put(key, value)
    }

    override fun putString(key: String, value: String) {
        put(key, value)
    }

    @Synchronized
    override fun remove(key: String) {
        values.remove(key)
        parent?.writeing(null, sectionName, key)
    }
}
