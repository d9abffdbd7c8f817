/*
 * Writes values into a key-value storage under the given key. Only Boolean and String are
 * supported; any other type throws NotImplementedError, and null fails earlier on its non-null
 * assertion.
 */
package storage.delegate

import com.talledor.base.jsonstorage.KeyValueStorage

class JsonFieldStorage(val storage: KeyValueStorage) : FieldStorage {

    fun saveValue(value: Any?, key: String) {
        when {
            value is Boolean -> storage.putBoolean(key, value)
            value is String -> storage.putString(key, value)
            else -> throw NotImplementedError("Save is not implemented for type ${value!!::class.simpleName}")
        }
    }

}
