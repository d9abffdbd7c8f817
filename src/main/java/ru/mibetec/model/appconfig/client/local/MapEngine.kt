package ru.mibetec.model.appconfig.client.local

/**
 * Провайдер картографического движка.
 */
enum class MapEngine {
    DGIS, GOOGLE, OSM
}
