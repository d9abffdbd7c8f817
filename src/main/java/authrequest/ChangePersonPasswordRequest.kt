package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of change-person-password.
 */
data class ChangePersonPasswordRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("password") val password: String?,
)
