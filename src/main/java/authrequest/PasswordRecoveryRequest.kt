package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of send-organization-password-recovery-email.
 */
data class PasswordRecoveryRequest(
    @SerializedName("email") val email: String?,
)
