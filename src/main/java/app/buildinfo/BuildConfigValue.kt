/*
 * Delegates a BuildConfig property that must be set before any read, and a read while the value is
 * null throws IllegalStateException.
 */
package app.buildinfo

import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class BuildConfigValue(private var value: Any? = null) {
    operator fun getValue(thisRef: BuildConfig, property: KProperty<*>): Any {
        return value ?: error("You must provide value for ${property.name} in AppBuildConfig at Application.onCreate()")
    }

    operator fun setValue(thisRef: BuildConfig, property: KProperty<*>, value: Any?) {
        // Once the value is non-null, any further assignment throws.
        if (this.value != null) error("AppBuildConfig value ${property.name} defined twice")
        this.value = value
    }
}
