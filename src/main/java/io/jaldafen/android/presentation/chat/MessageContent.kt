/*
 * Models what a chat message can carry as a sealed hierarchy, so a when over MessageContent must
 * cover every variant, including unknown and removed ones.
 */
package io.jaldafen.android.presentation.chat

import app.consent.ConsentUiState

internal sealed class MessageContent {
    data class TextContent(
        val body: String,
        val attachments: List<Attachment>,
    ) : MessageContent()

    data class ArticleLinkContent(
        val name: String,
        val shortDescription: String?,
        val url: String,
    ) : MessageContent()

    data class ContactInputContent(
        val body: String,
        val placeholder: String?,
        val inputType: ChatFieldType,
        val state: RoutingTemplateState,
        val consent: ConsentUiState?,
    ) : MessageContent()

    /**
     * Keeps the unrecognised type string, possibly null, instead of failing.
     */
    data class UnknownContent(
        val rawType: String?,
    ) : MessageContent()

    data object RemovedContent : MessageContent()
}
