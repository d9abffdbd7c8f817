package storage.delegate

import kotlin.jvm.internal.PropertyReference0Impl

interface FieldStorageAccess {
    /**
     * The access passed in must be a StoredFieldDelegate, or the cast throws.
     */
    companion object {
        // Reads the property without a remote config contract
        @JvmStatic
        fun getValue(access: FieldStorageAccess, field: PropertyReference0Impl): Any? =
            (access as StoredFieldDelegate).getValue(field, null)
    }
}
