package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of edit-client for the sender name shown to recipients in SMS.
 */
data class ProfileUpdateParams(
    @SerializedName("sender_name_for_recipients") val senderName: String?,
)
