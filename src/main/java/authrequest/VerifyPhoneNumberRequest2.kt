package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of send-verification-sms; context says what the code is for (SmsRequestContext.code).
 */
data class VerifyPhoneNumberRequest2(
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("context") val context: String?,
)
