package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of validate-register-person; only the fields that are not null are checked.
 */
data class ValidateRegistrationRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("user_name") val name: String?,
)
