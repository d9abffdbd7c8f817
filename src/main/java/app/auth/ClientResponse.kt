package app.auth

import app.dto2.UserDto
import network.BaseResponse

class ClientResponse : BaseResponse() {

    @P5.b("client")
    private lateinit var client: UserDto

    /**
     * This throws when "client" was not set during parsing.
     */
    fun getClient() = client

}
