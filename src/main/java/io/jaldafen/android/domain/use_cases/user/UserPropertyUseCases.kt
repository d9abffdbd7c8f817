package io.jaldafen.android.domain.use_cases.user

/** The user property use case under the name the chat's contact form calls it by. */
object UserPropertyUseCases {

    /** A missing key or value throws, as a failed send does for the caller. */
    suspend fun setUserProperty(key: String?, value: String?): Boolean =
        io.jaldafen.android.domain.use_cases.user.setUserProperty(checkNotNull(key), checkNotNull(value))
}
