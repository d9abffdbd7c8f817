package preferences

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.KeyedStorageProperty
import com.talledor.base.jsonstorage.TypedStorageProperty

/**
 * Property delegates over a key-value storage, one value under each key.
 */
object PreferenceDelegates {
    /** A string that is [default], stored, until another is set. */
    @JvmStatic
    fun storedValue(storage: KeyValueStorage, key: String, default: String) =
        KeyedStorageProperty<String>(storage, key, default)

    /** A string that is null while nothing is stored; setting null removes it. */
    @JvmStatic
    fun nullableString(storage: KeyValueStorage, key: String) = TypedStorageProperty<String?>(storage, key, 4)

    /** A flag that reads false while nothing is stored. */
    @JvmStatic
    fun booleanPreference(storage: KeyValueStorage, key: String) =
        KeyedStorageProperty<Boolean>(storage, key, null)

    /** A flag that is null while nothing is stored. */
    @JvmStatic
    fun nullableProperty(storage: KeyValueStorage, key: String) = TypedStorageProperty<Boolean?>(storage, key, 2)
}
