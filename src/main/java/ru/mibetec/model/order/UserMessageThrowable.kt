package ru.mibetec.model.order

/**
 * A server error whose message is meant for the user as it stands.
 */
class UserMessageThrowable(message: String) : Throwable(message)
