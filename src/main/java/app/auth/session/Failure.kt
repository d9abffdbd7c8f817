package app.auth.session

/**
 * Failed AuthResult: the server's AuthException, or the error the request ended with.
 */
data class Failure(val error: Throwable?) : AuthResult()
