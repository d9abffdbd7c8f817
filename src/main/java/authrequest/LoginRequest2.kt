package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of login-organization.
 */
data class LoginRequest2(
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
)
