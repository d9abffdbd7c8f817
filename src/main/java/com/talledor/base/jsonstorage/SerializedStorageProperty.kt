/*
 * Property delegate that stores a value under one key as a string made by the given converters,
 * falls back to a default, and notifies an optional callback on each set.
 */
package com.talledor.base.jsonstorage

import preference.PreferenceDelegate

open class SerializedStorageProperty<TValue>(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultValue: TValue,
    private val toString: (TValue?) -> String?,
    private val fromString: (String) -> TValue?,
    private val onChange: ((TValue?, TValue?) -> Unit)?
) : PreferenceDelegate<TValue>(key) {

    override fun getValue(key: String): TValue? {
        val stored = storage.getJson(key)?.let { fromString(it) }

        // A missing key and a string that fromString rejects both fall through to the default,
        // which is then stored if it serializes.
        if (stored != null) {
            return stored
        } else if (defaultValue != null) {
            toString.invoke(defaultValue)?.let { storage.putString(key, it) }
            return defaultValue
        }
        return null
    }

    override fun setValue(value: TValue?, key: String) {
        val oldValue =
            storage.getJson(key)?.let { fromString(it) }

        if (value != null) {
            val serialized = toString.invoke(value)
            // When the serializer returns null, the key is cleared rather than left holding the
            // older value.
            if (serialized != null) storage.putString(key, serialized) else storage.remove(key)
        } else storage.remove(
            key)

        onChange?.invoke(oldValue, value)
    }
}
