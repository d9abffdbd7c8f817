/*
 * Authenticates with a user auth key through performAuth, without default props or pending-auth
 * storage, using authUserAuthCall for the request.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback
import io.jaldafen.android.lib.models.User

internal suspend fun CarrotService.authUserAction(id: String, userAuthKey: String, callback: ResponseCallback<User>?) {
    performAuth(id, userAuthKey, useDefaultProps = false, callback, storePendingAuth = false) {
        authUserAuthCall(id, userAuthKey)
    }
}
