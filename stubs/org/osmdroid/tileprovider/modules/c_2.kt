package org.osmdroid.tileprovider.modules

import io.jaldafen.android.data.repositories.MessagesRepository

/**
 * Stand-in for the R8 outline that the shrinker filed under this name (no osmdroid class): the chat
 * SDK's message-repository getter, as the conversation screen's first-message step calls it.
 */
object c_2 {
    @JvmStatic
    fun m(): MessagesRepository = MessagesRepository.getInstance()
}
