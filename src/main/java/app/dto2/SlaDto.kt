/*
 * Carries one flag read from the are_named_sms_disabled JSON key.
 */
package app.dto2

import com.google.gson.annotations.SerializedName

data class SlaDto @JvmOverloads constructor(
    @SerializedName("are_named_sms_disabled")
    val areNamedSmsDisabled: Boolean
)
