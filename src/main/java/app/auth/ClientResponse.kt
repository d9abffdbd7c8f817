/*
 * Exposes the user object that a BaseResponse reply sends under the client key.
 */
package app.auth

import com.google.gson.annotations.SerializedName
import app.dto2.UserDto
import network.BaseResponse

class ClientResponse : BaseResponse() {

    @SerializedName("client")
    private lateinit var client: UserDto

    fun getClient() = client

}
