/*
 * Wraps a one-time password string. Two codes are equal and hash alike exactly when their strings
 * match, and toString prints the string inside Valid(...).
 */
package com.zenberel.delivery.client.model.otp

class OneTimePasswordCode(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimePasswordCode) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Valid(value=$value)"
    }
}
