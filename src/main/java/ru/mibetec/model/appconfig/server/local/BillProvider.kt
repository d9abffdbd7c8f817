package ru.mibetec.model.appconfig.server.local

/**
 * UNKNOWN is the only constant; its label is the text "unknown".
 */
enum class BillProvider(val label: String) {
    UNKNOWN("unknown");

    companion object
}
