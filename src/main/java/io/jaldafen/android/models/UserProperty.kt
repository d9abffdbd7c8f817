package io.jaldafen.android.models

/** One property of the chat user, as the chat server stores it: a key (system keys start with "$") and its value. */
data class UserProperty(val key: String, val value: String)
