package actions

/**
 * The message of a logged error; kind 6 is a web page's failed request.
 */
class MessageSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Request failed (message $kind)"
}
