package prefs

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.KeyedStorageProperty
import com.talledor.base.jsonstorage.SerializedStorageProperty
import kotlin.properties.ReadWriteProperty

/** A value kept as text under [key]; [default] while nothing is stored, [onChange] after each set. */
fun <T : Any> KeyValueStorage.storedValue(
    key: String,
    toString: (T) -> String?,
    fromString: (String?) -> T?,
    default: T?,
    onChange: (T?) -> Unit,
): ReadWriteProperty<Any?, T?> =
    SerializedStorageProperty(this, key, default, { it?.let(toString) }, fromString) { _, new -> onChange(new) }

/** A flag kept under [key], false while nothing is stored; [onChange] gets each new value. */
fun KeyValueStorage.storedBoolean(key: String, onChange: (Boolean) -> Unit): ReadWriteProperty<Any?, Boolean> =
    KeyedStorageProperty(this, key) { _, new -> onChange(new) }
