package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of edit-client for the e-mail alone.
 */
data class ProfileEditRequest2(
    @SerializedName("email") val email: String?,
)
