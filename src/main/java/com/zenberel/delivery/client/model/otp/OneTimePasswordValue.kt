/*
 * Marker that carries a code. Equality and hash defer to the wrapped code, so two values holding
 * equal strings compare equal; OneTimePasswordObservable passes only this marker type on to
 * observers.
 */
package com.zenberel.delivery.client.model.otp

class OneTimePasswordValue(val code: OneTimePasswordCode) : OtpMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimePasswordValue) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "Value(code=$code)"
    }
}
