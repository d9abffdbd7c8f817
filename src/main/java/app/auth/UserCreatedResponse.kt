/*
 * Reports from a BaseResponse reply whether a user was created, and the flag stays false when the
 * key is absent.
 */
package app.auth

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class UserCreatedResponse : BaseResponse() {

    @SerializedName("is_user_created")
    private var isUserCreated: Boolean = false

    fun isUserCreated() = isUserCreated

}
