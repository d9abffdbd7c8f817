package ru.mibetec.model.appconfig.server.local

/**
 * The top-up bill providers the app knows (the payment block reads a known one as QIWI being active); any other label
 * is UNKNOWN.
 */
enum class BillProvider(val label: String) {
    QIWI("qiwi"),
    UNKNOWN("unknown");

    companion object
}
