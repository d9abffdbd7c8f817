/*
 * Passes the authenticated user to the callback's onResponse.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.models.User
import callbacks.ResponseCallback

internal fun performAuthNotify(obs: ResponseCallback<User>, user: User) {
    obs.onResponse(user)
}
