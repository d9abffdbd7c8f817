package storage.delegate

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KProperty0

interface FieldStorageAccess {
    /** The stored override of [field], else the field's own value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(field: KProperty0<T>): T = (this as StoredFieldDelegate).getValue(field, null) as T

    /** Removes every stored override, so each field reads its own value again. */
    fun deleteAllOverridings()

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
