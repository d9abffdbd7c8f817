package ru.mibetec.model.remoteconfig

import configvalues.ConfigValueHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Typed accessor for a single remote config entry. Registers its key into the provider's
 * [FirebaseConfigProvider.actualKeys] on creation and reads the value from the remote
 * config on each property access, based on the declared [type].
 *
 * Supports [Boolean] and [String].
 */
class EntryDelegate<T>(
    private val configProvider: FirebaseConfigProvider,
    private val key: String,
    private val type: KClass<*>,
) : ReadOnlyProperty<Any?, T> {
    init {
        // Register the key immediately (before any property access) so the provider's
        // actualKeys include every declared entry, regardless of whether it has been read.
        configProvider.actualKeys[key] = type
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = transform(thisRef, property) as T

    fun transform(thisRef: Any?, property: KProperty<*>): Any? {
        // Types other than Boolean and String are not rejected at construction; they throw on the
        // first read.
        return when (type) {
            Boolean::class -> {
                // Activated values take precedence over defaults; a missing or
                // unparsable value reads as false.
                val handler = configProvider.config.valueHandler
                val falsePattern = ConfigValueHandler.FALSE_PATTERN
                val truePattern = ConfigValueHandler.TRUE_PATTERN
                val activatedCache = handler.activatedCache
                val activatedValue = ConfigValueHandler.readString(activatedCache, key)
                if (activatedValue != null) {
                    if (truePattern.matcher(activatedValue).matches()) {
                        // Listeners are notified only when the activated value parses; values
                        // taken from defaults never notify.
                        handler.notifyListeners(key, activatedCache.cachedConfigs())
                        return true
                    }
                    if (falsePattern.matcher(activatedValue).matches()) {
                        handler.notifyListeners(key, activatedCache.cachedConfigs())
                        return false
                    }
                }
                // Reached when the activated value is missing or matches neither pattern.
                val defaultValue = ConfigValueHandler.readString(handler.defaultsCache, key)
                if (defaultValue != null) {
                    if (truePattern.matcher(defaultValue).matches()) {
                        return true
                    }
                    // A default matching the false pattern is a valid false and is not logged;
                    // anything else is logged as missing and still reads as false.
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        ConfigValueHandler.logMissingValue(key, "Boolean")
                    }
                } else {
                    ConfigValueHandler.logMissingValue(key, "Boolean")
                }
                false
            }
            // Strings skip the activated-then-default handling above; that is left to getString.
            String::class -> configProvider.config.getString(key)
            else -> throw UnsupportedOperationException("Unsupported entry type")
        }
    }
}
