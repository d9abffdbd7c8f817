package org.osmdroid.tileprovider.modules

import io.jaldafen.android.data.db.messages.FailSendingMessages
import io.jaldafen.android.lib.network.responses.messages.MessageData

/**
 * Stand-in for the R8 outline that the shrinker filed under this name (no osmdroid class): the chat
 * SDK's store of a message whose sending failed, as its two call sites use it.
 */
object r_2 {
    @JvmStatic
    fun A(data: MessageData, attachPath: String?, attachmentsJson: String?) =
        FailSendingMessages.save(data, attachPath, attachmentsJson)
}
