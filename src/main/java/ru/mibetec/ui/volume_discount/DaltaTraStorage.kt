package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.KeyValueStorage
import discountprovider.DaltaTraStore
import storagedelegates.keyedProperty

class DaltaTraStorage(storage: KeyValueStorage) : DaltaTraStore {
    /**
     * Persisted in the key-value storage under the key "daltaTraShowedOnForm".
     */
    val daltaTraShowedOnForm by storage.keyedProperty(
        key = "daltaTraShowedOnForm"
    )
}
