package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of register-person.
 */
data class RegisterPersonRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("user_name") val name: String?,
)
