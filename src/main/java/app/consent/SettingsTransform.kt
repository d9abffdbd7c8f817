package app.consent

import app.model.AppConfig
import com.google.gson.JsonObject
import json.toJsonElement

/**
 * Достаёт/проставляет флаги в стрипованном конфиге и возвращает модифицированный AppConfig.
 * Не ломает исходный объект: возвращает копию через AppConfig.copy(stringLightedConfig = ...).
 */
class SettingsTransform(
    private val mode: Int,
    private val map: Map<String, Any?>
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 needs an AppConfig whose stringLightedConfig parses to a JSON object.
                var settings = value as AppConfig

                // Читаем весь стрипованный JSON как дерево
                val root: JsonObject = settings.stringLightedConfig
                    .toJsonElement() as JsonObject

                // user.*
                val user = (root.get("user") as? JsonObject)
                // Without a "user" object, the config is returned unchanged.
                if (user != null) {
                    // Точечно проставляем только переданные ключи
                    for ((key, v) in map) {
                        // Each value must be a non-null Boolean or this throws. Existing keys are
                        // overwritten.
                        user.addProperty(key, v as Boolean)
                    }
                    // вернём обновлён
                    root.o(user, "user")

                    // Новый стрипованный конфиг → AppConfig
                    val newStringLighted = root.toString()
                    settings = settings.copy(stringLightedConfig = newStringLighted)
                }
                return settings
            }
            1 -> {
                val key = value as String
                // Values of any type are stringified here, and a missing key or a null value gives
                // null.
                return map[key]?.toString()
            }
            else -> {
                val key = value as String
                // Here values must already be String or null, otherwise this throws.
                return map[key] as String?
            }
        }
    }
}
