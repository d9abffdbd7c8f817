package app.dto2

/**
 * Every list stays null unless set from inside this class, because the setters are private.
 */
internal class ErrorsDto {

    @P5.b("phone")
    var phone: MutableList<String>? = null
        private set

    @P5.b("password")
    var password: MutableList<String>? = null
        private set

    @P5.b("user_name")
    var userName: MutableList<String>? = null
        private set
}
