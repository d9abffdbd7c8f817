package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.KeyValueStorage
import discountprovider.DaltaTraStore
import storagedelegates.boolean

class DaltaTraStorage(storage: KeyValueStorage) : DaltaTraStore {
    /**
     * Persisted in the key-value storage under the key "daltaTraShowedOnForm".
     */
    val daltaTraShowedOnForm by storage.boolean(
        key = "daltaTraShowedOnForm"
    )
}
