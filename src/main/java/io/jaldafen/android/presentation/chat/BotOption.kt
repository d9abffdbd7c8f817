/*
 * Holds one bot option; branchId, link, actionType and metaData may be null.
 */
package io.jaldafen.android.presentation.chat

data class BotOption(
    val id: String,
    val branchId: String?,
    val text: String,
    val link: String?,
    val actionType: String?,
    val metaData: String?
)
