package io.jaldafen.android.data.service

import callbacks.ResponseCallback
import io.jaldafen.android.lib.models.User

/**
 * Performs hashed authentication for the given user id.
 */
internal suspend fun CarrotService.hashedAuthAction(id: String, hash: String, callback: ResponseCallback<User>?) {
    // Unlike user-auth-key auth, this applies default props; pending auth is not stored.
    performAuth(id, hash, useDefaultProps = true, callback, storePendingAuth = false) {
        hashedAuthCall(id, hash)
    }
}
