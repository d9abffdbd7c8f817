package io.jaldafen.android.data.service

import io.jaldafen.android.core.init.CoreInitializer
import callbacks.ResponseCallback
import io.jaldafen.android.lib.models.User

suspend fun CarrotService.hashedAuthTask(id: String, hash: String, callback: ResponseCallback<User>?) {
    // Hashed auth runs only through CoreInitializer.runAfterInit, which ties it to
    // initialization.
    CoreInitializer.runAfterInit { hashedAuthAction(id, hash, callback) }
}
