/*
 * Carries the auth token from a JSON reply, and equality, hash and text output depend only on that
 * token.
 */
package app.auth

import com.google.gson.annotations.SerializedName

class AuthTokenResponse {

    /**
     * Because it is lateinit, getAuthToken, hashCode and toString throw if the JSON left it unset.
     */
    @SerializedName("auth_token")
    private lateinit var authToken: String

    fun getAuthToken() = authToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthTokenResponse) return false

        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        return authToken.hashCode()
    }

    override fun toString(): String {
        return "AuthTokenResponse(authToken=$authToken)"
    }

}
