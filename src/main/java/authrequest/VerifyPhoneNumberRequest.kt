package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of verify-phone: the phone and the code from the SMS.
 */
data class VerifyPhoneNumberRequest(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("code") val securityCode: String?,
)
