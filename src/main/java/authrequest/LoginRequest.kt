package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of login-person.
 */
data class LoginRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("password") val password: String?,
)
