package daltatra

import com.talledor.base.jsonstorage.KeyValueStorage
import storagedelegates.boolean

/**
 * Remembers whether the order form has already shown the volume-discount info, which it shows once.
 */
class DaltaTraFormDisplayControl(storage: KeyValueStorage) {

    var isDaltaTraInfoShown: Boolean by storage.boolean("isDaltaTraInfoShown")
}
