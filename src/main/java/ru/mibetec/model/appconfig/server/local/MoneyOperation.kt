package ru.mibetec.model.appconfig.server.local

/**
 * Each label differs from its constant name; for example, TAKE_MONEY carries "taking".
 */
enum class MoneyOperation(@JvmField val label: String) {
    NO_OPERATION("none"),
    TAKE_MONEY("taking"),
    BUYOUT("buyout"),
    ;

    companion object
}
