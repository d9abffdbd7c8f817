package app.auth.session

/**
 * Outcome of a registration: Success, or auth.Failure carrying the server's or the network's error.
 */
sealed class AuthResult
