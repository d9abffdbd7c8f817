/*
 * Keeps a value in a private field served through ValueAssigner's transform and assign, letting
 * subclasses watch each write through two hooks that run around the store.
 */
package app.reflection

import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(
    value: T
): ValueAssigner<T> {
    private var _value: T = value

    final override fun transform(thisRef: Any?, property: KProperty<*>): T {
        return _value
    }

    final override fun assign(property: KProperty<*>, thisRef: Any?, value: T) {
        // Captured first so afterChange gets the replaced value; both hooks run even when old and
        // new values are equal.
        val oldValue = _value
        beforeChange(property)
        _value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>) { }

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) { }

    final override fun toString(): String {
        return "ObservableProperty(value=$_value)"
    }
}
