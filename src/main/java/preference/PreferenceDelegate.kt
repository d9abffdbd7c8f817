package preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored property under a fixed key: reading or writing the delegated property reads or writes
 * the value stored under that key.
 */
abstract class PreferenceDelegate<T>(val key: String) : ReadWriteProperty<Any?, T> {
    abstract fun getValue(key: String): T?

    abstract fun setValue(value: T?, key: String)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue(key) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value, key)
}
