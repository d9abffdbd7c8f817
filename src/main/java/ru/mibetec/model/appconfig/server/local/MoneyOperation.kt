package ru.mibetec.model.appconfig.server.local

/**
 * Each label differs from its constant name; for example, TAKE_MONEY carries "taking".
 */
enum class MoneyOperation(@JvmField val label: String) {
    NO_OPERATION("none"),
    TAKE_MONEY("taking"),
    BUYOUT("buyout"),
    ;

    companion object {
        /** The operation the server's label names; null for one this version does not know. */
        fun fromString(label: String): MoneyOperation? = entries.firstOrNull { it.label == label }
    }
}
