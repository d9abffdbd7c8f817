/*
 * Reads a user profile from the client key into a nullable user, and compares, hashes and prints
 * responses by that user alone.
 */
package app.auth

import com.google.gson.annotations.SerializedName
import app.dto2.UserDto
import network.BaseResponse

class ProfileResponse : BaseResponse() {

    @SerializedName("client")
    private var user: UserDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileResponse) return false

        if (user != other.user) return false

        return true
    }

    fun getUser() = user

    /**
     * A missing user hashes to 0.
     */
    override fun hashCode(): Int {
        return user?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfileResponse(user=$user)"
    }
}
