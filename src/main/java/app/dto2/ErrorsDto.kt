/*
 * Holds per-field error messages that Gson reads from the phone, password and user_name keys; each
 * list stays null when its key is absent, and other code can only read them.
 */
package app.dto2

import com.google.gson.annotations.SerializedName

internal class ErrorsDto {

    @SerializedName("phone")
    var phone: MutableList<String>? = null
        private set

    @SerializedName("password")
    var password: MutableList<String>? = null
        private set

    @SerializedName("user_name")
    var userName: MutableList<String>? = null
        private set
}
