package ru.mibetec.push_token.local

/** A push token and the push service that issued it. */
data class PushToken(val token: String, val type: Type) {

    enum class Type { FIREBASE, HUAWEI }
}
