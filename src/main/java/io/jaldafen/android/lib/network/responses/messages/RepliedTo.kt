package io.jaldafen.android.lib.network.responses.messages

import com.google.gson.annotations.SerializedName
import io.jaldafen.android.lib.models.Admin

/** The preview of the message that a chat message answers. */
data class RepliedTo(
    val id: String,
    val type: String?,
    val created: String?,
    val body: String?,
    @SerializedName("from") val messageFrom: Admin?,
    val attachments: List<Attachment>,
    val removed: Boolean,
    val edited: Boolean,
    @SerializedName("body_json") val bodyJson: com.google.gson.JsonElement?,
)
