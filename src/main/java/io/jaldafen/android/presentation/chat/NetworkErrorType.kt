package io.jaldafen.android.presentation.chat

/** Why the chat could not load: no connection, airplane mode, or any other failure. */
enum class NetworkErrorType {
    NO_INTERNET,
    AIRPLANE_MODE,
    GENERIC,
}
