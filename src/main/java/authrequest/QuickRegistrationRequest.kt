package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of quick-register-person: the verified phone alone.
 */
data class QuickRegistrationRequest(
    @SerializedName("phone") val phoneNumber: String?,
)
