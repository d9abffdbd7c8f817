package io.jaldafen.android.domain.use_cases.popup

import io.jaldafen.android.application.ApplicationContext
import popupmessage.PopUpMessage2

// Looks up the stored pop-up of the given conversation.
internal fun FindPopUpEntityByConversation(conversationId: String): PopUpMessage2? =
    ApplicationContext.getComponent().getDatabase()
        .popUpDao()
        .getAll()
        .find { it.messageId == conversationId }
        ?.let { PopUpMessage2(it.expirationTime, it.messageId, it.sourceBodyJson, it.backgroundColor) }
