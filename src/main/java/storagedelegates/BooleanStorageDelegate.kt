package storagedelegates

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.KeyedStorageProperty

/**
 * A Boolean property kept in this storage under key, on KeyedStorageProperty's flag form.
 */
fun KeyValueStorage.boolean(key: String): KeyedStorageProperty<Boolean> = KeyedStorageProperty(this, key, null)
