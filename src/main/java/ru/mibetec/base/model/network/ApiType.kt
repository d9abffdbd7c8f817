package ru.mibetec.base.model.network

/**
 * Tells the main API apart from the geo-data API.
 */
enum class ApiType {
    /**
     * Главное API
     */
    MAIN,
    /**
     * Гео-данные
     */
    GEO
}
