package ru.mibetec.model.analytics.base

class Event {

/**
 * Defines the send behavior of the event to the analytics services.
 */
enum class Behavior {
    REPEATABLE,

    SINGLE,

    /**
     * New constants go before the semicolon; the trailing comma there is allowed.
     */
    SINGLE_PER_LAUNCH,;
}
}
