package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of edit-client for the personal data.
 */
data class ProfileEditRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("middlename") val middlename: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
)
