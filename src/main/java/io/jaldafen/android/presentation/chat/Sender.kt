/*
 * Who sent a message; name and avatar may be absent.
 */
package io.jaldafen.android.presentation.chat

internal data class Sender(
    val name: String?,
    val avatarUrl: String?,
)
