package delegates

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.SerializedStorageProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in this storage under [key]; while nothing is stored it reads [default], and
 * setting null removes the key.
 */
fun KeyValueStorage.string(key: String, default: String? = null): ReadWriteProperty<Any?, String?> =
    object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
            if (isStored(key)) getString(key, default ?: "") else default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (value == null) remove(key) else putString(key, value)
        }
    }

/**
 * A value kept in this storage as the text [toString] makes of it, read back through [fromString]; null while
 * nothing is stored, and setting null removes the key.
 */
fun <T : Any> KeyValueStorage.jsonProperty(key: String, toString: (T) -> String, fromString: (String) -> T): ReadWriteProperty<Any?, T?> =
    SerializedStorageProperty<T?>(this, key, null, { it?.let(toString) }, fromString, null)
