/*
 * Property delegate that reads and writes one key through the storage accessor chosen by an
 * integer kind: plain int, long, nullable boolean, nullable int, or string for any other kind. The
 * nullable kinds and the string kind remove the key when set to null.
 */
package com.talledor.base.jsonstorage

import preference.PreferenceDelegate

class TypedStorageProperty<TValue> :
    PreferenceDelegate<TValue> {
        private val kind: Int
        val storage: KeyValueStorage

    /**
     * The key comes from the kind: 1 gives lastTokenSubmit, handled as long; 3 gives
     * lastPromptVersionCode, handled as nullable int; any other kind gives surgePopupDismissCount,
     * with the accessor that matches that kind.
     */
    constructor(storage: KeyValueStorage, kind: Int) : super(
        when (kind) {
            KIND_LAST_TOKEN_SUBMIT -> "lastTokenSubmit"
            KIND_LAST_PROMPT_VERSION_CODE -> "lastPromptVersionCode"
            else -> {
                "surgePopupDismissCount"
            }
        }
    ) {
        this.kind = kind
        this.storage = storage
    }

    constructor(storage: KeyValueStorage, key: String, kind: Int) : super(key) {
        this.kind = kind
        this.storage = storage
    }

    override fun getValue(key: String): TValue? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            // With the shown storages, getInt and getLong store 0 for a missing key, while the
            // nullable kinds return null instead.
            KIND_INT -> storage.getInt(key)
            KIND_LONG -> storage.getLong(key)
            KIND_NULLABLE_BOOLEAN -> storage.getBoolean(key)
            KIND_NULLABLE_INT -> storage.getInteger(key)
            else -> {
                storage.getJson(key)
            }
        } as TValue?
    }

    companion object {
        // Value kinds, each read and written through its own storage accessor
        private const val KIND_INT = 0
        private const val KIND_LONG = 1
        private const val KIND_NULLABLE_BOOLEAN = 2
        private const val KIND_NULLABLE_INT = 3

        /**
         * These public kinds share values with the private ones, so 1 is read as long and 3 as
         * nullable int.
         */
        const val KIND_LAST_TOKEN_SUBMIT = 1
        const val KIND_LAST_PROMPT_VERSION_CODE = 3
    }

    override fun setValue(value: TValue?, key: String) {
        when (kind) {
            KIND_INT -> {
                storage.getInt(key)
                storage.putInt(value as Int, key)
            }
            KIND_LONG -> {
                storage.getLong(key)
                storage.putLong(key, (value as Long))
            }
            KIND_NULLABLE_BOOLEAN -> {
                storage.getBoolean(key)
                // Null removes the key, so a later read returns null rather than a stored value.
                if (value != null) storage.putBoolean(key, value as Boolean) else storage.remove(key)
            }
            KIND_NULLABLE_INT -> {
                storage.getInteger(key)
                if (value != null) storage.putInt(value as Int, key) else storage.remove(key)
            }
            else -> {
                storage.getJson(key)
                if (value != null) storage.putString(key, value as String) else storage.remove(key)
            }
        }
    }
}
