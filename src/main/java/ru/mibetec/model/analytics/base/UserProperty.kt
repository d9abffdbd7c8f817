package ru.mibetec.model.analytics.base

/**
 * Holds how a user property is sent to the analytics services.
 */
class UserProperty {

    enum class Behavior {
        /** Sent whenever its value changes. */
        SET,

        /** Sent once per install. */
        SET_ONCE
    }
}
