package app.auth

import network.BaseResponse

class UserCreatedResponse : BaseResponse() {

    /**
     * This stays false when "is_user_created" is absent.
     */
    @P5.b("is_user_created")
    private var isUserCreated: Boolean = false

    fun isUserCreated() = isUserCreated

}
