/*
 * Property delegate bound to one key, working in one of two modes chosen by the constructor. In
 * boolean mode it reads through contains, writes with putBoolean and reports the old and new
 * values to an optional callback. In string mode it reads through getString with a fixed default.
 */
package com.talledor.base.jsonstorage

import preference.PreferenceDelegate

class KeyedStorageProperty<TValue> : PreferenceDelegate<TValue> {
    private val kind: Int
    val storage: KeyValueStorage

    constructor(storage: KeyValueStorage, key: String, onChange: ((Boolean, Boolean) -> Unit)?) : super(key) {
        this.kind = KIND_BOOLEAN
        this.storage = storage
        this.defaultValue = null
        this.onChange = onChange
    }

    constructor(storage: KeyValueStorage, key: String, default: String) : super(key) {
        this.kind = KIND_STRING
        this.storage = storage
        this.defaultValue = default
        this.onChange = null
    }

    private val onChange: ((Boolean, Boolean) -> Unit)?
    private val defaultValue: String?

    @Suppress("UNCHECKED_CAST")
    override fun getValue(key: String): TValue {
        // With the shown storages, a missing key is stored with its default, false or the given
        // string, on the first read.
        return when (kind) {
            KIND_BOOLEAN -> storage.contains(
                key
            )
            else -> storage.getString(key, defaultValue as String)
        } as TValue
    }

    override fun setValue(value: TValue?, key: String) {
        when (kind) {
            KIND_BOOLEAN -> {
                // The old value is read before the write so onChange receives (old, new), for
                // example (false, true).
                val old = storage.contains(key)
                storage.putBoolean(key, value as Boolean)
                onChange?.invoke(old, value)
            }
            else -> {
                storage.getString(key, defaultValue as String)
                storage.putString(key, value as String)
            }
        }
    }

    private companion object {
        const val KIND_BOOLEAN = 0
        const val KIND_STRING = 1
    }
}
