/*
 * Successful AuthResult: the signed-in user and whether it was just created.
 */
package app.auth.session

import ru.mibetec.client.model.auth.local.User

data class Success(val user: User, val isUserCreated: Boolean) : AuthResult()
