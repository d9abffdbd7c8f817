/*
 * Uploads the given media file through the API client taken from AppStateHolder's component and
 * returns the attachment it gives back, which may be null.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import appstate.AppStateHolder
import io.jaldafen.android.lib.network.responses.messages.Attachment
import java.io.File

internal suspend fun DialogPresenterSendMessageSegment.uploadVoiceAttachmentCoroutine(
    mediaFile: File
): Attachment? {
    return AppStateHolder.component().apiClient
        .uploadAttachment(mediaFile)
}
